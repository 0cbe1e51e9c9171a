/*
 * Function object that, when invoked with a Boolean, shows the progress view from the activity's
 * binding through ViewUtils; kind chooses the branch.
 */
package app.player

import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import executors.ViewUtils

class ProgressVisibilityListener(val activity: VideoPlayActivity, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // Kind 0 and every other kind take the same action.
        when (kind) {
            0 -> {
                ViewUtils.show(activity.getBinding().progress)
            }
            else -> {
                ViewUtils.show(activity.getBinding().progress)
            }
        }
    }
}
