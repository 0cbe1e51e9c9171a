/*
 * Handles the two buttons of DisagreeDescriptionDialog. Code 0 logs a "closeAction" event and
 * dismisses the dialog; any other code logs "aboutAction" and opens the disagree URL, leaving the
 * dialog open. Both events carry the remote-config showPointDescription value rather than the
 * dialog's own argument.
 */
package app.ui.dialog

import android.view.View
import app.analytics.DisagreeAboutDialogEventLogs
import app.alrovio.support2.Analytics
import app.util3.CommonUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.remoteconfig.DisagreeKonfig

class DisagreeDialogClickListener2(
    val fragment: DisagreeDescriptionDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val pointDisplay = DisagreeKonfig.showPointDescription
                Analytics.dispatchToPlugins(DisagreeAboutDialogEventLogs(DisagreeAboutDialogEventLogs.Params("closeAction", pointDisplay)))
                // The !! throws NullPointerException if the fragment has no dialog at click time.
                fragment.dialog!!.dismiss()
            }
            else -> {
                val pointDisplay2 = DisagreeKonfig.showPointDescription
                Analytics.dispatchToPlugins(DisagreeAboutDialogEventLogs(DisagreeAboutDialogEventLogs.Params("aboutAction", pointDisplay2)))
                CommonUtils.openUrl(fragment.requireActivity(), fragment.getString(R.string.url_notion_disagree))
            }
        }
    }
}
