package app.questiondetail

import app.questiondetail2.QuestionDetailItem
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import sa.x_2

/**
 * Work posted for the question detail screen. The kind picks the step; kind 3 is the one own
 * files post (the others stand in QuestionDetailRunnableLibraryParts.kt).
 */
class QuestionDetailRunnable(
    private val fragment: QuestionDetailFragment,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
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

        }
    }
}
