/*
 * Makes the fragment's animated view visible when an animation starts, and starts the stored
 * AnimatorSet again each time one ends, so the set keeps replaying. Each public callback hands off
 * to a private handler that branches on kind, while repeat and cancel do nothing.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

// Kind 1 shows a view of the fragment and restarts an animator set when done.
// Kind 0, the progress ring's repeat and start (SwipeRefreshLayout's CircularProgressDrawable), is
// no own file's and stands in QuestionDetailAnimatorListenerLibraryParts.kt.
class QuestionDetailAnimatorListener private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val state: Any
) : Animator.AnimatorListener {

    /**
     * Only this constructor is public, so callers always build kind 1, with the fragment as owner
     * and the set as state.
     */
    constructor(animatorSet: AnimatorSet, fragment: QuestionDetailFragment) : this(1, fragment, animatorSet)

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
            else -> (owner as QuestionDetailFragment).binding.animatedView.visibility = View.VISIBLE
        }
    }

    /**
     * Restarting state on every end is what loops the set without a repeat count, so state must be
     * the AnimatorSet passed in.
     */
    private fun handleEnd(animator: Animator) {
        when (kind) {
            0 -> Unit
            else -> (state as AnimatorSet).start()
        }
    }

    private fun handleRepeat(animator: Animator) {
        when (kind) {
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
