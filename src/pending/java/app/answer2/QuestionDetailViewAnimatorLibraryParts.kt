package app.answer2

// Library parts of the R8-merged QuestionDetailViewAnimator, moved here as they stood in its run: the
// indexes 0, 2 and the default (scroll the answers to the end through the library's item-count helper),
// which no own file passes. This file stays out of the build.

import android.support.v4.media.session.GeneralUtils
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

internal object QuestionDetailViewAnimatorLibraryParts {
    fun run(fragment: QuestionDetailFragment, index: Int) {
        when (index) {
        0 -> fragment.binding.recyclerView.smoothScrollToPosition(
            GeneralUtils.getItemCount(fragment.answerAdapter2.items) - 1
        )
        2 -> fragment.binding.recyclerView.smoothScrollToPosition(
            GeneralUtils.getItemCount(fragment.answerAdapter2.items) - 1
        )
        else -> fragment.binding.recyclerView.smoothScrollToPosition(
            GeneralUtils.getItemCount(fragment.answerAdapter2.items) - 1
        )
        }
    }
}
