/*
 * Callback that hides the activity's progress view whenever it is invoked. Every tag does the same
 * thing, and the argument is cast to Boolean, so any other value throws.
 */
package videoplayer

import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import util.setInvisible

class ProgressVisibilityHandler(val activity: VideoPlayActivity, val tag: Int) : (Any?) -> Unit {
    override fun invoke(process: Any?) {
        process as Boolean

        when (tag) {
            0 -> {
                val pb = activity.binding().progress
                pb.setInvisible()
            }
            else -> {
                val pb = activity.binding().progress
                pb.setInvisible()
            }
        }
    }

}
