/*
 * Loads the profile for a ProfileViewModel and decides which ticket tooltips to raise. check
 * fetches with the given timeout, then stores and posts the profile. It posts PRIORITY_TICKET_HINT
 * and TICKET_SUGGESTION on separate conditions, so a call may post both, either or neither.
 */
package app.callbacks2

import app.question.QuestionType
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.PriorityTicketHintPref
import com.bratetra.alrovio.data.preference.SymeRoPref
import java.util.concurrent.CancellationException

class ProfileTicketCheck(
    private val viewModel: ProfileViewModel,
    private val timeoutMillis: Long,
    private val entryPoint: QuestionType?,
    private val showBalloon: Boolean,
) {
    suspend fun check() {
        val eventLiveData = viewModel.eventLiveData
        val profileLiveData = viewModel.profileLiveData

        try {
            // If the fetch throws, viewModel.profile keeps its old value and profileLiveData gets
            // nothing.
            viewModel.profile = viewModel.repository.getProfile(timeoutMillis)
            profileLiveData.postValue(viewModel.profile)

            val profile = viewModel.profile
            // Needs tickets, an entry point other than MY_PRONOUNCE, and premium eligibility or an
            // unused hint shown under 3 times: with 2 tickets, no eligibility, alreadyUseTicket
            // false and showCount 1 it is true; at showCount 3 it is false.
            val showTicketBalloon = profile != null &&
                entryPoint != QuestionType.MY_PRONOUNCE &&
                (profile.eligiblePremiumFeatures() && profile.numOfTickets > 0 ||
                 profile.numOfTickets > 0 &&
                 (!PriorityTicketHintPref.alreadyUseTicket && PriorityTicketHintPref.showCount < 3))
            if (showTicketBalloon && showBalloon)
                eventLiveData.postValue(ComposerTooltipKind.PRIORITY_TICKET_HINT)
            if (SymeRoPref.shouldShowTicketSuggestTooltip)
                eventLiveData.postValue(ComposerTooltipKind.TICKET_SUGGESTION)
        } catch (e: CancellationException) {
            // cancelled: nothing is reported
        } catch (e: Exception) {
            // Placed after the CancellationException catch, so only other failures post the common
            // error message id.
            viewModel.errorLiveData.postValue(R.string.error_common_message)
        }
    }
}
