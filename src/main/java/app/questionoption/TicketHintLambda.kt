/*
 * Loads a user's profile in the view model's scope and publishes it. It then decides which ticket
 * hint events to post, based on premium status, ticket count, question type and stored
 * preferences. Any failure other than cancellation becomes a common error message id.
 */
package app.questionoption

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.PriorityTicketHintPref
import com.bratetra.alrovio.data.preference.SymeRoPref
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import question.QuestionType

fun SymeRoPrivateViewModel.fetchProfile(
    userId: Long,
    questionType: QuestionType,
    shouldOfferTicketHintTooltip: Boolean
) = launch {
    try {
        profile = repository.getProfile(userId)
        profileLive.postValue(profile)

        val it = profile
        // For example, premium with 2 tickets gives true. Non-premium with 1 ticket, hint unused
        // and showCount 2 gives true. With showCount 3 it gives false. Zero tickets or
        // MY_PRONOUNCE gives false.
        val start =
            if (it != null && questionType != QuestionType.MY_PRONOUNCE)
                if ((it.isPremium || it.isPremiumPro) && it.numOfTickets > 0L)
                    true
                else if (it.numOfTickets > 0L)
                    !PriorityTicketHintPref.alreadyUseTicket && PriorityTicketHintPref.showCount < 3
                else
                    false
            else
                false

        // The balloon needs both the computed rule and the caller's permission.
        if (start && shouldOfferTicketHintTooltip) {
            events.postValue(TicketHint.PRIORITY_BALLOON)
        }
        // This tooltip is independent of start, so one run can post both events.
        if (SymeRoPref.shouldShowTicketSuggestTooltip) {
            events.postValue(TicketHint.SUGGESTION_TOOLTIP)
        }
    } catch (e: CancellationException) {
        // cancelled together with the scope, nothing to report
    } catch (e: Exception) {
        errors.postValue(R.string.error_common_message)
    }
}
