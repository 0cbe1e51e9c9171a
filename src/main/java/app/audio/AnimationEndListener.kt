/*
 * Hides a view when an animation ends; kind picks whether target is a Tooltip or a
 * QuestionCreateFragment.
 */
package app.audio

import android.view.View
import android.view.animation.Animation
import app.purchase.QuestionCreateFragment
import com.bratetra.alrovio.util.Tooltip
import executors.ViewUtils

class AnimationEndListener(val target: Any, val kind: Int) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        // Kind 0 hides the Tooltip's root; every other value sets mediaView to GONE, and a target
        // of the wrong type for its kind makes the cast throw.
        when (kind) {
            0 -> ViewUtils.hide((target as Tooltip).binding.root)
            else -> {
                (target as QuestionCreateFragment).mediaView.visibility = View.GONE
            }
        }
    }
}
