package transition

import android.animation.Animator
import android.view.View
import android.widget.ImageView

/**
 * The image detail screen's enter transition (ImageDetailActivity.startEnterAnimation), written
 * from its one caller: this version has no class of that job. The loaded image fades in over
 * [duration] once its container is laid out; [listener] hears the animation's start and end.
 * (The fade is a guess: only the caller's members are known.)
 */
class TransitionView(val image: ImageView, val container: View) {
    var duration = 0L
    var listener: Animator.AnimatorListener? = null

    init {
        // The caller sets duration and listener right after construction, so the start waits for
        // the container's next frame.
        image.alpha = 0f
        container.post { image.animate().alpha(1f).setDuration(duration).setListener(listener) }
    }
}
