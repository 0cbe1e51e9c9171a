/*
 * Runs one suspendable job chosen by kind, each time casting the owner to the type that kind
 * expects. Kind 0 downloads an icon on the IO dispatcher and posts the id and file into the view
 * model's state. The other kinds send a checklist submission through the owner's API client and
 * wait for it. For kind 0 the cast sits outside the try, so a wrong owner throws out of run(); for
 * the other kinds a wrong owner is caught and ignored like any failed request.
 */
package app.symero.countryselector

import app.feed3.HomeFeedPresenter
import retrofit2.await
import com.bratetra.alrovio.data.entity.CheckListParameterEntity
import com.bratetra.alrovio.data.preference.PremiumPref
import ui.welrodor.CampaignLandingWeekDialog
import app.premium3.PremiumTrialAdDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Background job picked by kind: 0 loads a country icon, the others submit a checklist entry; failures are ignored.
class CountrySelectorLoadTask(
    val kind: Int,
    val owner: Any,
    val checkListId: Int
) {

suspend fun run() {
        when (kind) {
            0 -> {
                val viewModel = owner as CountrySelectorViewModel
                try {
                    val file = withContext(Dispatchers.IO) {
                        viewModel.countryIconRepository.download(checkListId)
                    }
                    // This runs after withContext returns, back on the dispatcher run() was called
                    // from, and LiveData's value setter needs that to be the main thread.
                    viewModel.mutableState.value = Pair(checkListId, file)
                } catch (ignored: Exception) {
                }
                return
            }
            1 -> {
                try {
                    // The flag is set before the request, so it stays true even when the
                    // submission fails.
                    PremiumPref.premiumTrial1MonthAdAlreadyShowed = true
                    val api = (owner as CampaignLandingWeekDialog).apiClient
                    val call = api.submitChecklist(CheckListParameterEntity(checkListId))
                    call.await()
                } catch (ignored: Exception) {
                }
                return
            }
            2 -> {
                try {
                    PremiumPref.premiumTrial1MonthAdAlreadyShowed = true
                    val api = (owner as PremiumTrialAdDialog).apiClient
                    val call = api.submitChecklist(CheckListParameterEntity(checkListId))
                    call.await()
                } catch (ignored: Exception) {
                }
                return
            }
            else -> {
                run {
                    try {
                        val api = (owner as HomeFeedPresenter).apiClient
                        val call = api.submitChecklist(CheckListParameterEntity(checkListId))
                        call.await()
                    } catch (ignored: Exception) {
                    }
                    return
                }
            }
        }
    }
}
