package app.answer2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import app.animation.QuestionDetailAnimatorListener
import app.mapping.QuestionDetailItem
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

class QuestionDetailViewAnimator(
    private val fragment: QuestionDetailFragment,
    private val index: Int
) : Runnable {
    override fun run() {
        when (index) {
            1 -> {
                // The lead view fades in first; the other two fade in together once it is done.
                val set = AnimatorSet()
                val fadeIn = ObjectAnimator.ofFloat(fragment.binding.flashBackground, "alpha", 0.0f, 1.0f)
                    .setDuration(500L)
                val secondFadeIn = ObjectAnimator.ofFloat(fragment.binding.loadingImage, "alpha", 0.0f, 1.0f)
                    .setDuration(500L)
                // The two 500 ms fades form one set and run in parallel.
                set.playTogether(fadeIn, secondFadeIn)
                set.addListener(QuestionAnimatorListener(fragment, 0))
                val leadFadeIn = ObjectAnimator.ofFloat(fragment.binding.leadFadeInView, "alpha", 0.0f, 1.0f)
                    .setDuration(250L)
                // Only the 250 ms lead fade is started here. The set is handed to its listener.
                leadFadeIn.addListener(QuestionDetailAnimatorListener(set, fragment))
                leadFadeIn.start()
            }
            3 -> {
                val localAdapter = fragment.answerAdapter2
                fragment.binding.questionDetailAnswers.smoothScrollToPosition(0)
                // The item at position 0 may be of another type; only a QuestionDetailItem gets
                // highlighted. An empty list makes getItem throw.
                val itemAt0 = localAdapter.getItem(0)
                val itemDetail = if (itemAt0 is QuestionDetailItem) itemAt0 else null
                if (itemDetail != null) {
                    // The flag is set before the adapter call that follows, so that call already
                    // sees it.
                    itemDetail.highlightOnBind = true
                    localAdapter.notifyItemChanged(0)
                }
            }
            // The other kinds, which no own file passes, stand in QuestionDetailViewAnimatorLibraryParts.kt.
            else -> throw IllegalArgumentException("QuestionDetailViewAnimator has no index $index")
        }
    }
}
