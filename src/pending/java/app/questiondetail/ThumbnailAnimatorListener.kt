/*
 * Drives the question detail screen's toolbar and avatar views around another animation, with
 * position acting as a stage number. At stage 0, the start of the animation it listens to sets the
 * avatar spinning without end and shows the avatar and scroll-top icon. Its end then schedules a
 * toolbar fade that a stage-1 instance listens to. When that fade ends, stage 1 hides the
 * scroll-top icon, avatar and toolbar.
 */
package app.questiondetail

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.RotateDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

class ThumbnailAnimatorListener (private val questionDetailFragment: QuestionDetailFragment, private val position: Int) :
    Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        when (position) {
            0 -> {
                val alphaAnimation = ObjectAnimator.ofFloat(questionDetailFragment.binding.toolbarContainer, "alpha", 1f, 0f).setDuration(500)
                alphaAnimation.addListener(ThumbnailAnimatorListener(questionDetailFragment, 1))
                // The fade starts 750 ms after the first animation ends and runs for 500 ms.
                alphaAnimation.startDelay = 750
                alphaAnimation.start()
            }
            else -> {
                questionDetailFragment.binding.scrollTopIcon.visibility = View.GONE
                questionDetailFragment.binding.avatarImage.visibility = View.GONE
                questionDetailFragment.binding.toolbarContainer.visibility = View.GONE
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        when (position) {
            0 -> {
                // Level sweeps the RotateDrawable's full 0 to 10000 range once every 4 s; the cast
                // fails if the avatar holds any other drawable type.
                val rotateAnim = ObjectAnimator.ofInt(questionDetailFragment.binding.avatarImage.drawable as RotateDrawable, "level", 0, 10000).setDuration(4000)
                rotateAnim.interpolator = LinearInterpolator()
                rotateAnim.repeatCount = ObjectAnimator.INFINITE
                rotateAnim.repeatMode = ObjectAnimator.RESTART
                rotateAnim.start()
                questionDetailFragment.binding.avatarImage.visibility = View.VISIBLE
                questionDetailFragment.binding.scrollTopIcon.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

}
