/*
 * Reacts to one kind of value for a QuestionOptionFragment, chosen by the kind given at
 * construction: an attachment count, a question job's ApiResponse, a ticket hint to show, or the
 * user's profile. The job case handles states like EditorResultHandler's fragment case but has no
 * saved language id or premium profile step. A queued job locks the button and shows progress,
 * failure or cancellation undoes that, and success finishes with the parsed question. The profile
 * case binds the ticket counts and logs an analytics event.
 */
package app.questionoption

import app.analytics.PostOptionLogs
import app.attachment.AttachmentHelper
import app.common.BillingUtils
import app.alrovio.support2.Analytics
import app.network.ApiResponse
import app.question.QuestionType
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.PriorityTicketHintPref
import com.bratetra.alrovio.data.preference.SymeRoPref
import util.ViewUtils

internal class WorkInfoObserver(
    private val editor: QuestionOptionFragment,
    private val kind: Int
) : (Any?) -> Any? {
    
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects an Int; any other value makes the cast throw.
                val it = p1 as Int
                AttachmentHelper.updateCount(editor, it)
                return kotlin.Unit
            }
            1 -> {
                val it = p1 as ApiResponse
                when (it.getState()) {
                   ApiResponse.State.ENQUEUED -> {
                        editor.button?.let { ViewUtils.disable(it) }
                        ViewUtils.show(editor.binding.progressLayout)
                        return kotlin.Unit
                    }
                    ApiResponse.State.FAILED -> {
                        editor.button?.let { ViewUtils.enable(it) }
                        ViewUtils.hide(editor.binding.progressLayout)
                        return kotlin.Unit
                    }
                    ApiResponse.State.SUCCEEDED -> {
                        // Without "result_data" nothing is finished.
                        val data = it.getOutputData().getString("result_data") ?: return kotlin.Unit
                        val entity = BillingUtils.jsonParser().fromJson(QuestionEntity::class.java, data) as QuestionEntity
                        editor.finishWithResult(entity)
                        return kotlin.Unit
                    }
                    // Blocked and running states leave the UI unchanged.
                    ApiResponse.State.BLOCKED -> return kotlin.Unit
                    ApiResponse.State.CANCELLED -> {
                        editor.button?.let { ViewUtils.enable(it) }
                        ViewUtils.hide(editor.binding.progressLayout)
                        return kotlin.Unit
                    }
                    ApiResponse.State.RUNNING -> return kotlin.Unit
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                // A null hint maps to -1 and shows nothing. A mapped value of 1 shows the hint
                // balloon and increments its show count, 2 shows the suggestion tooltip and clears
                // its should-show preference, and any other value throws.
                val hintType = p1 as TicketHintType?
                when (if (hintType == null) -1 else UploadSwitchMaps.priorityHintMap[hintType.ordinal]) {
                    1 -> {
                        // Each popup gets its 10-second hide duration before show is called.
                        editor.binding.priorityTicketHintBalloon.hideDurationMillis = 10_000L
                        editor.binding.priorityTicketHintBalloon.show(false)
                        PriorityTicketHintPref.showCount++
                        return kotlin.Unit
                    }
                    2 -> {
                        editor.binding.priorityTicketSuggestionTooltip.hideDurationMillis = 10_000L
                        editor.binding.priorityTicketSuggestionTooltip.show(false)
                        SymeRoPref.shouldShowTicketSuggestTooltip = false
                        return kotlin.Unit
                    }
                    -1 -> return kotlin.Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val profile = p1 as ProfileEntity
                // Ticket counts are narrowed with toInt before binding: free tickets go to
                // pendingCount, total to animationStep and available to availableCount.
                editor.binding.pendingCount = profile.freeTickets.toInt()
                editor.binding.animationStep = profile.totalTickets.toInt()
                editor.binding.availableCount = profile.availableTickets.toInt()
                val totalTickets = profile.totalTickets
                // The logged flag is true for EDIT and false for POST; any other mode throws
                // before anything is logged.
                val purchaseType = when (editor.getMode()) {
                    QuestionMode.POST -> false
                    QuestionMode.EDIT -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                // A missing question type is logged with WHAT_SAY's label, and DIARY is logged as
                // "DiaryQuestion" instead of its label.
                val questionType = editor.getQuestionType() ?: QuestionType.WHAT_SAY
                Analytics.dispatchToPlugins(
                    PostOptionLogs(
                        PostOptionLogs.PostOptionParams(
                            "editing_question_option",
                            if (questionType == QuestionType.DIARY) "DiaryQuestion" else questionType.label,
                            purchaseType,
                            totalTickets
                        )
                    )
                )
                return kotlin.Unit
            }
        }
    }
}
