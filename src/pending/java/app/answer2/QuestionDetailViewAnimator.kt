package app.answer2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.support.v4.media.session.c_2
import app.animation.QuestionDetailAnimatorListener
import app.mapping.QuestionDetailItem
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

class QuestionDetailViewAnimator(
    private val fragment: QuestionDetailFragment,
    private val index: Int
) : Runnable {
    override fun run() {
        // Indexes 0, 2 and any unlisted index all run the same call.
        when (index) {
            0 -> fragment.binding.recyclerView.smoothScrollToPosition(
                c_2.getItemCount(fragment.answerAdapter2.items) - 1
            )
            1 -> {
                // The lead view fades in first; the other two fade in together once it is done.
                val set = AnimatorSet()
                val fadeIn = ObjectAnimator.ofFloat(fragment.binding.fadeInView, "alpha", 0.0f, 1.0f)
                    .setDuration(500L)
                val secondFadeIn = ObjectAnimator.ofFloat(fragment.binding.secondFadeInView, "alpha", 0.0f, 1.0f)
                    .setDuration(500L)
                // The two 500 ms fades form one set and run in parallel.
                set.playTogether(fadeIn, secondFadeIn)
                set.addListener(QuestionDetailFadeListener(fragment, 0))
                val leadFadeIn = ObjectAnimator.ofFloat(fragment.binding.leadFadeInView, "alpha", 0.0f, 1.0f)
                    .setDuration(250L)
                // Only the 250 ms lead fade is started here. The set is handed to its listener.
                leadFadeIn.addListener(QuestionDetailAnimatorListener(set, fragment))
                leadFadeIn.start()
            }
            2 -> fragment.binding.recyclerView.smoothScrollToPosition(
                c_2.getItemCount(fragment.answerAdapter2.items) - 1
            )
            3 -> {
                val localAdapter = fragment.answerAdapter2
                fragment.binding.recyclerView.smoothScrollToPosition(0)
                // The item at position 0 may be of another type; only a QuestionDetailItem gets
                // highlighted. An empty list makes getItem throw.
                val itemAt0 = c_2.getItem(0, localAdapter.items)
                val itemDetail = if (itemAt0 is QuestionDetailItem) itemAt0 else null
                if (itemDetail != null) {
                    // The flag is set before the adapter call that follows, so that call already
                    // sees it.
                    itemDetail.highlightOnBind = true
                    localAdapter.notifyItemChanged(0)
                }
            }
            else -> fragment.binding.recyclerView.smoothScrollToPosition(
                c_2.getItemCount(fragment.answerAdapter2.items) - 1
            )
        }
    }
}
