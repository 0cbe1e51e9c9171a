/*
 * Runs one UI step on a QuestionDetailFragment when posted, picked by kind. Kinds 0 and 2, and
 * every other value except 1, run the same statement on the answer list inside the answer
 * adapter's run block. Kind 1 fades in the avatar and scroll-top icon after a fade of the toolbar.
 */
package app.questiondetail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import app.animation.AnimatorEndListener
import sa.x_2

// Parts of QuestionDetailRunnable that no own file passes (R8 merge): kinds 0, 1, 2 and the default, moved as they stood. Stays out of the build.
class QuestionDetailRunnableLibraryParts(
    val fragment: QuestionDetailFragment,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                fragment.answerAdapter.run {
                    fragment.binding.answerList
                        .m0(x_2.B(q) - 1)
                }
            }

            1 -> {
                // Builds a set that fades the avatar and the scroll-top icon from alpha 0 to 1
                // together over 500 ms; the set itself is not started here.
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
                                // Only the 250 ms toolbar fade is started; its end listener
                                // receives the unstarted set and the fragment.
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

            else -> {
                fragment.answerAdapter.run {
                    fragment.binding.answerList
                        .m0(x_2.B(q) - 1)
                }
            }
        }
    }
}
