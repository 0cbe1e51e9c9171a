package app.playback

import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.squareup.picasso.Callback
import executors.ViewUtils

/**
 * The image detail screen's load listener for a remote or file image (kind 27): the spinner shown
 * for the load goes once it ends, and a loaded image starts the enter animation, as the placeholder
 * load's callback (MultiTypeHandler 29) does.
 */
class TaskHolder(val target: Any, val kind: Int) : Callback {
    override fun onSuccess() {
        val activity = target as ImageDetailActivity
        ViewUtils.hide(activity.binding.progress)
        if (activity.isFinishing)
            return
        ImageDetailActivity.startEnterAnimation(activity)
    }

    override fun onError(e: Exception) {
        ViewUtils.hide((target as ImageDetailActivity).binding.progress)
    }
}
