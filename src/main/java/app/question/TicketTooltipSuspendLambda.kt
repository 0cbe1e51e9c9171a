/*
 * Suspend lambda that shows the ticket campaign dialog and sets the ticket tooltip preference.
 * Both happen only when the campaign's monthly-trial flag is not true and its
 * two-questions-tickets flag is true, whichever way the correction-trial flag is set.
 */
package app.question

import androidx.fragment.app.FragmentManager
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.SymeRoPref
import kotlinx.coroutines.CoroutineScope

class TicketTooltipSuspendLambda(
    val campaign: QuestionEntity.Campaign,
    val fragmentManager: FragmentManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Comparing with true treats null flags as false.
        if (campaign.createdSomeQuestionsAMonthTrial != true) {
            if (campaign.createdSomeCorrectionQuestionsAMonthTrial == true) {
                if (campaign.createdTwoQuestionsTicketsAdded == true) {
                    TicketCampaignDialog().show(fragmentManager, TicketCampaignDialog::class.java.simpleName)
                    SymeRoPref.shouldShowTicketSuggestTooltip = true
                }
            } else if (campaign.createdTwoQuestionsTicketsAdded == true) {
                TicketCampaignDialog().show(fragmentManager, TicketCampaignDialog::class.java.simpleName)
                SymeRoPref.shouldShowTicketSuggestTooltip = true
            }
        }
    }
}
