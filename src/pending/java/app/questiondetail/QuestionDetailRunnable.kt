package app.questiondetail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import app.animation.AnimatorEndListener
import app.questiondetail2.QuestionDetailItem
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import sa.x_2

/**
 * Work posted for the question detail screen. The kind picks the step: kinds 0 and 2, and any
 * unknown kind, scroll to the last item.
 */
class QuestionDetailRunnable(
    private val fragment: QuestionDetailFragment,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // x_2.B(q) - 1 is the last position, so 5 items gives 4. With zero items it passes
                // -1.
                fragment.answerAdapter.run {
                    fragment.binding.answerList
                        .m0(x_2.B(q) - 1)
                }
            }

            1 -> {
                // The toolbar fades in over 250 ms first. AnimatorEndListener receives this set,
                // which fades the avatar and scroll-top icon together over 500 ms each.
                AnimatorSet()
                    .apply {
                        playTogether(
                            ObjectAnimator
                                .ofFloat(fragment.binding.avatarImage, "alpha", 0f, 1f)
                                .setDuration(500),
                            ObjectAnimator
                                .ofFloat(fragment.binding.scrollTopIcon, "alpha", 0f, 1f)
                                .setDuration(500)
                        )
                        addListener(ThumbnailAnimatorListener(fragment, 0))
                    }.also { set ->
                        ObjectAnimator
                            .ofFloat(fragment.binding.toolbarContainer, "alpha", 0f, 1f)
                            .setDuration(250)
                            .apply {
                                addListener(AnimatorEndListener(set, fragment))
                            }.start()
                    }
            }

            2 -> {
                fragment.answerAdapter.run {
                    fragment.binding.answerList
                        .m0(x_2.B(q) - 1)
                }
            }

            // Scrolls to the top and marks the first item for highlight, then calls o(0). Nothing
            // is marked if that item isn't a QuestionDetailItem.
            3 -> {
                fragment.answerAdapter.run {
                    fragment.binding.answerList.m0(0)
                    (x_2.A(0, q)
                        as? QuestionDetailItem)
                        ?.also { binder ->
                            binder.highlightPending = true
                            o(0)
                        }
                }
            }

            else -> {
                fragment.answerAdapter.run {
                    fragment.binding.answerList
                        .m0(x_2.B(q) - 1)
                }
            }
        }
    }
}
