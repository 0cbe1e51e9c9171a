/*
 * Handles the feedback sheet's button clicks, choosing the action by type. Types 0 and 1 log an
 * analytics event, show the progress indicator and forward to the QuestionDetailFragment held in
 * the dialog's selectedAnswer. Any other type logs the final vote, publishes a fragment result and
 * dismisses the dialog. The progress indicator shown here is hidden only when the dialog receives
 * a voting event.
 */
package feedback

import android.view.View
import app.analytics.FeedbackLeadGiftLogs
import app.util5.AppUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import databinding.DialogBottomSheetAnswerFeedbackBinding

class FeedbackClickListener(
    val fragment: AnswerFeedbackDialog,
    val binding: DialogBottomSheetAnswerFeedbackBinding,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                AppUtils.postEvent(
                    FeedbackLeadGiftLogs(
                        FeedbackLeadGiftLogs.FeedbackLeadGiftParams(
                            "no",
                            "disagree",
                            false,
                            fragment.answerId
                        )
                    )
                )
                // Stays visible until a voting event arrives, for example when selectedAnswer is
                // null and nothing is forwarded.
                binding.progressContainer.setVisibility(View.VISIBLE)
                // The dialog marks this button selected on YES_DISAGREE; a selected button goes to
                // showDisagreeDialog with the question and answer ids, an unselected one to
                // onDisagreeClicked with the whole entity.
                if (view.isSelected) {
                    // The casts throw ClassCastException if the holder carries other types.
                    fragment.selectedAnswer?.let {
                        (it.first as QuestionDetailFragment).showDisagreeDialog(
                            (it.second as AnswerEntity).questionId,
                            (it.second as AnswerEntity).id
                        )
                    }
                } else {
                    fragment.selectedAnswer?.let {
                        (it.first as QuestionDetailFragment).onDisagreeClicked((it.second as AnswerEntity))
                    }
                }
            }
            1 -> {
                AppUtils.postEvent(FeedbackLeadGiftLogs(FeedbackLeadGiftLogs.FeedbackLeadGiftParams("no", "like", false, fragment.answerId)))
                binding.progressContainer.setVisibility(View.VISIBLE)
                // Same routing as disagree: selected goes to showLikeDialog with ids, unselected
                // to onLikeClicked with the entity.
                if (view.isSelected) {
                    fragment.selectedAnswer?.let {
                        (it.first as QuestionDetailFragment).showLikeDialog(
                            (it.second as AnswerEntity).questionId,
                            (it.second as AnswerEntity).id
                        )
                    }
                } else {
                    fragment.selectedAnswer?.let {
                        (it.first as QuestionDetailFragment).onLikeClicked((it.second as AnswerEntity))
                    }
                }
            }
            else -> {
                // With feedback already given, fixed values are logged; otherwise the second value
                // comes from the current buttons, with like taking precedence, and "no" when
                // neither is selected.
                if (fragment.isFeedbackProvided) {
                    AppUtils.postEvent(FeedbackLeadGiftLogs(FeedbackLeadGiftLogs.FeedbackLeadGiftParams("like", "no", true, fragment.answerId)))
                } else {
                    AppUtils.postEvent(
                        FeedbackLeadGiftLogs(
                            FeedbackLeadGiftLogs.FeedbackLeadGiftParams(
                                "no",
                                if (binding.likeButton.isSelected) {
                                    "like"
                                } else {
                                    if (binding.disagreeButton.isSelected) {
                                        "disagree"
                                    } else {
                                        "no"
                                    }
                                },
                                true,
                                fragment.answerId
                            )
                        )
                    )
                }
                // The result is set before dismissing so the listener registered for this key
                // receives the answer id and flag.
                fragment.setFragmentResult(
                    "fragment_result_request_key",
                    bundleOf(
                        "answer_id" to fragment.answerId,
                        "is_feedback_provided" to fragment.isFeedbackProvided
                    )
                )
                // Dismissal runs the dialog's onDismiss, which clears selectedAnswer.
                fragment.dismiss()
            }
        }
    }
}
