/*
 * Loads feedback data for an answer and, if there is any, shows the answer feedback dialog over
 * the question detail fragment. The fetch runs only when the answer state has a nonzero duration
 * and update time, and it gets three seconds. With no result, the code marks the dialog as
 * displayed and navigates back. On success it builds the dialog arguments, shows the dialog, marks
 * it displayed, subscribes the fragment to two cancel events and reports the dialog-shown event.
 */
package com.bratetra.alrovio.ui.questiondetail

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.answer2.AnswerDetailState
import app.answer2.QuestionDetailCallback2
import app.answer2.TaggedHolder
import feedback.AnswerFeedbackDialog
import feedback.FeedbackEvent
import kotlinx.coroutines.withTimeoutOrNull

class LoadAnswerLambda(
    val fragment: QuestionDetailFragment,
    val question: AnswerDetailState,
) {
    suspend operator fun invoke() {
        val viewModel = fragment.detailViewModel
        // Both values must be nonzero before the fetch is tried. For example, an updatedAt of 0
        // goes straight to the back-navigation path.
        val answerFeedbackEntity = if (question.durationMillis != 0L && question.updatedAt != 0L) {
            // withTimeoutOrNull returns null after 3000 ms, so a slow fetch is handled the same
            // way as missing data.
            withTimeoutOrNull(3000L) {
                viewModel.getAnswerFeedBackData(question.id)
            }
        } else {
            null
        }

        if (answerFeedbackEntity == null) {
            // The flag is set even though no dialog is shown, before leaving through the back
            // dispatcher.
            fragment.displayState = fragment.displayState.copy(answerFeedbackDialogDisplayed = true)
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            return
        }

        val answer = answerFeedbackEntity.answer
        val answerId = answer.id
        // A missing answered user throws IllegalStateException with the message "Invalid state"
        // instead of opening a dialog without that user.
        val answeredUser = checkNotNull(answer.answeredUser) { "Invalid state" }
        // Feedback counts as provided if a like was already sent or the fragment's question has a
        // non-null cylaVanId.
        val isFeedbackProvided = answerFeedbackEntity.sentLike || fragment.question.cylaVanId != null

        val dialog = AnswerFeedbackDialog()
        dialog.arguments = bundleOf(
            "answer_id" to answerId,
            "answered_user" to answeredUser,
            "is_feedback_provided" to isFeedbackProvided
        )
        dialog.selectedAnswer = TaggedHolder(fragment, answer, 0)
        dialog.show(fragment.childFragmentManager, AnswerFeedbackDialog::class.java.simpleName)
        fragment.displayState = fragment.displayState.copy(answerFeedbackDialogDisplayed = true)
        // Both observers are tied to the fragment's view lifecycle, so they stop receiving events
        // when that view is destroyed.
        fragment.detailViewModel.cancelItemEvent.observe(
            fragment.viewLifecycleOwner,
            Observer(QuestionDetailCallback2(fragment, 16))
        )
        fragment.detailViewModel.cancelEvent.observe(
            fragment.viewLifecycleOwner,
            Observer(QuestionDetailCallback2(fragment, 17))
        )
        fragment.commentViewModelHolder.value.submitVote(FeedbackEvent.DIALOG_SHOWN)
    }
}
