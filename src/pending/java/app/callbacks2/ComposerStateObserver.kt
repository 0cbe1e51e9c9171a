/*
 * Handles four kinds of updates for a QuestionOptionFragment, chosen by the integer code given at
 * construction. The updates are a toast message, WorkManager progress of question submission, a
 * one-off tooltip, and profile ticket counts. The work branch disables the action button and shows
 * progress while queued, restores both on failure, and finishes with the parsed question on
 * success. The profile branch fills ticket counts into the binding and posts an analytics event
 * describing the current question option. Every path that does not throw returns Unit.
 */
package app.callbacks2

import androidx.work.WorkInfo
import app.analytics.QuestionOptionEvent
import app.util.AbstractAppHelper
import app.util5.AppUtils
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.PriorityTicketHintPref
import com.bratetra.alrovio.data.preference.SymeRoPref
import databinding.TicketOptionBinding
import executors.ViewUtils
import questions.QuestionType
import toast.ToastHelper

class ComposerStateObserver(private val fragment: QuestionOptionFragment, private val type: Int) : (Any?) -> Any {

    override operator fun invoke(p1: Any?): Any {
        when (this.type) {
            0 -> {
                // A null value throws because of the non-null assertion before the toast is shown.
                ToastHelper.showToast(fragment, (p1 as Int?)!!)
            }
            1 -> {
                val workInfo = p1 as WorkInfo
                // Unlike the fragment-based ComposerResultCallback, success here always finishes
                // directly, and no language id is saved on ENQUEUED.
                when (workInfo.state) {
                    WorkInfo.State.ENQUEUED -> {
                        fragment.actionButton?.let { ViewUtils.disable(it) }
                        ViewUtils.visible(fragment.binding!!.progressLayout)
                    }
                    WorkInfo.State.RUNNING -> {
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        // A missing "result_data" returns early and leaves the progress layout
                        // visible.
                        val words = workInfo.outputData.getString("result_data") ?: return Unit
                        val entity = (AbstractAppHelper.getGson2().fromJson(
                            QuestionEntity::class.java, words) as QuestionEntity?)!!
                        fragment.finishWithResult(entity)
                    }
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        fragment.actionButton?.let { ViewUtils.enable(it) }
                        ViewUtils.gone(fragment.binding!!.progressLayout)
                    }
                    WorkInfo.State.BLOCKED -> return Unit
                }
            }
            2 -> {
                // A null tooltip kind throws NoWhenBranchMatchedException instead of being
                // ignored.
                when (p1 as ComposerTooltipKind?) {
                    ComposerTooltipKind.PRIORITY_TICKET_HINT -> {
                        // The 10000 ms auto-hide is set before show so it takes effect for this
                        // display.
                        fragment.binding!!.priorityTicketHintBalloon.hideDurationMillis = 10000L
                        fragment.binding!!.priorityTicketHintBalloon.show(false)
                        // The stored count grows by one on each display of the priority hint.
                        PriorityTicketHintPref.showCount = PriorityTicketHintPref.showCount + 1
                    }
                    ComposerTooltipKind.TICKET_SUGGESTION -> {
                        fragment.binding!!.priorityTicketSuggestionTooltip.hideDurationMillis = 10000L
                        fragment.binding!!.priorityTicketSuggestionTooltip.show(false)
                        // The suggestion tooltip is switched off after its first display.
                        SymeRoPref.shouldShowTicketSuggestTooltip = false
                    }
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // The binding is cast to TicketOptionBinding for each setter, which throws
                // ClassCastException if it is another type. Counts are narrowed with toInt.
                val profile = p1 as ProfileEntity
                (fragment.binding!! as TicketOptionBinding).setFreeTickets(profile.freeTickets.toInt())
                (fragment.binding!! as TicketOptionBinding).setTotalTickets(
                    profile.totalTickets.toInt()
                )
                (fragment.binding!! as TicketOptionBinding).setAvailableTickets(
                    profile.availableTickets.toInt()
                )
                // The event gets the raw Long total, not the narrowed Int shown in the binding.
                val totalTickets = profile.totalTickets
                val isEditMode = when (fragment.mode) {
                    QuestionMode.POST -> false
                    QuestionMode.EDIT -> true
                }

                // A null question type is reported as WHAT_SAY.
                val questionType: QuestionType = fragment.questionType ?: QuestionType.WHAT_SAY

                AppUtils.postEvent(
                    QuestionOptionEvent(
                        QuestionOptionEvent.Params(
                            "editing_question_option",
                            if (questionType === QuestionType.DIARY) "DiaryQuestion" else questionType.typeName,
                            isEditMode,
                            totalTickets
                        )
                    )
                )
            }
        }

        return Unit
    }

}
