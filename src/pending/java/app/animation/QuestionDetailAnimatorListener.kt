package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

// Kind 0 advances a progress ring on every repeat; kind 1 shows a view of the fragment and restarts an animator set when done.
class QuestionDetailAnimatorListener private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val state: Any
) : Animator.AnimatorListener {

    /**
     * Kind 1 keeps the fragment as owner and the animator set as state; the set is started again
     * each time the animation ends.
     */
    constructor(animatorSet: AnimatorSet, fragment: QuestionDetailFragment) : this(1, fragment, animatorSet)

    /**
     * Kind 0 keeps the task as owner and the ring as state; only repeat and start do anything for
     * this kind.
     */
    constructor(suspendTask: SuspendTask, deleteStripesTask: DeleteStripesTask) : this(0, suspendTask, deleteStripesTask)

    override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            0 -> handleCancel(animator)
            else -> handleCancel(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> handleEnd(animator)
            else -> handleEnd(animator)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (kind) {
            0 -> handleRepeat(animator)
            else -> handleRepeat(animator)
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> handleStart(animator)
            else -> handleStart(animator)
        }
    }

    private fun handleStart(animator: Animator) {
        when (kind) {
            // Every start resets the rotation count to zero, so the count only covers repeats
            // since the most recent start.
            0 -> (owner as SuspendTask).rotationCount = 0.0f
            else -> (owner as QuestionDetailFragment).binding.animatedView.visibility = View.VISIBLE
        }
    }

    private fun handleEnd(animator: Animator) {
        when (kind) {
            0 -> Unit
            else -> (state as AnimatorSet).start()
        }
    }

    private fun handleRepeat(animator: Animator) {
        when (kind) {
            0 -> {
                val task = owner as SuspendTask
                val ring = state as DeleteStripesTask
                // The transformation is applied at 1.0 first, so the ring's trims and rotation
                // hold their end-of-cycle values before they are copied into the starting fields.
                task.applyTransformation(1.0f, ring, true)
                ring.startingStart = ring.startTrim
                ring.startingEnd = ring.endTrim
                ring.startingRotation = ring.rotation
                // Colors wrap around; with 3 colors, index 2 goes back to 0. An empty colors list
                // makes the modulo throw ArithmeticException.
                ring.setColorIndex((ring.colorIndex + 1) % ring.colors.size)
                // The flag is cleared before the restart, so the next repeat counts a rotation
                // instead of restarting again.
                if (task.finishing) {
                    task.finishing = false
                    animator.cancel()
                    animator.setDuration(1332)
                    animator.start()
                    if (ring.showArrow) {
                        ring.showArrow = false
                    }
                } else {
                    task.rotationCount += 1.0f
                }
            }
            else -> Unit
        }
    }

    private fun handleCancel(animator: Animator) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
}
