package util

import com.bratetra.alrovio.data.preference.InstallPref
import com.bratetra.alrovio.data.remoteconfig.UpdateKonfig
import com.bratetra.alrovio.ui.MainActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The launcher's step after the start-up billing refresh (SuspendTaskLambda 18 passes kind 28 with
 * the products' first state): a required update shows the update dialog without cancel, a recommended one
 * that the user has not put off shows it with cancel, and otherwise the user and first-boot check
 * runs (as the dialog's cancel button does).
 */
class MenuListener(
    private val activity: MainActivity,
    private val products: Any?,
    private val kind: Int
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (UpdateKonfig.updateRequired()) {
            MainActivity.showUpdateDialog(activity, false)
        } else if (UpdateKonfig.updateRecommended() && !InstallPref.suppressUpdateRecommendation) {
            MainActivity.showUpdateDialog(activity, true)
        } else {
            activity.checkUserAndFirstBoot()
        }
    }
}
