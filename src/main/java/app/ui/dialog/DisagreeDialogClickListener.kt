/*
 * Handles the two buttons of ConfirmDisagreeDialog, with the path chosen by kind. Kind 0 logs an
 * "ok" analytics event and then either starts the disagree in the view model or, when the view
 * model refuses the action, posts a VoteLimited event. Any other kind logs "cancel" and posts a
 * Disagree cancel event for the answer. Both paths then dismiss the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.view.View
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.remoteconfig.DisagreeKonfig
import app.analytics.DisagreeConfirmEventLogs
import app.answer2.VoteLimited
import kotlinx.coroutines.launch
import com.bratetra.alrovio.data.entity.AnswerEntity
import tracking.Analytics

class DisagreeDialogClickListener(
    @JvmField val dialog: ConfirmDisagreeDialog,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: android.view.View) {
        // 0 is the confirm path; every other value falls through to the cancel path.
        when (kind) {
            0 -> {
                // The same remote-config flag is sent with both the "ok" and "cancel" events.
                val showPointDescription = DisagreeKonfig.showPointDescription
                Analytics.send(
                    DisagreeConfirmEventLogs(DisagreeConfirmEventLogs.Params("ok", showPointDescription)),
                )
                val fragment = dialog
                val viewModel = fragment.viewModel
                val question: QuestionEntity = fragment.question
                val answer: AnswerEntity = fragment.answer
                // When actions are not allowed, the vote is not sent and observers get a VoteLimited
                // with the hours until refresh.
                if (!viewModel.canOperateOn(question, answer)) {
                    viewModel.likeLimitEvent.postValue(
                        VoteLimited(
                            viewModel.profile.disagree.hoursUntilNextCountRefresh,
                            disagreed = true,
                        ),
                    )
                } else {
                    // The disagree runs in a launched coroutine, so the dialog is dismissed
                    // without waiting for it to finish.
                    viewModel.launch { viewModel.disagree(question, answer) }
                }
                // The dismiss runs whether the vote was sent or limited; it is skipped when the
                // fragment has no dialog.
                val d: Dialog? = fragment.dialog
                if (d != null) {
                    d.dismiss()
                    return
                }

            }
            else -> {
                val showPointDescription = DisagreeKonfig.showPointDescription
                Analytics.send(
                    DisagreeConfirmEventLogs(DisagreeConfirmEventLogs.Params("cancel", showPointDescription)),
                )
                val fragment = dialog
                // Only the answer id is passed here; the question is not used on this path.
                fragment.viewModel.postCancelEvent(
                    QuestionItemType.Disagree,
                    fragment.answer.id,
                )
                val d: Dialog? = fragment.dialog
                if (d != null) {
                    d.dismiss()
                    return
                }

            }
        }
    }
}
