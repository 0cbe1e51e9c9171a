package app.campaign

import app.files.ValueLambda
import app.network.CallAwaiter
import app.welrodor.PremiumTrialAdDialog
import app.premiumadscreen.PremiumTrialAdScreen
import com.bratetra.alrovio.data.entity.CheckListParameterEntity
import com.bratetra.alrovio.data.preference.PremiumPref
import countryselector.CountrySelectorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CheckListLambda(
    private val target: Any?,
    private val id: Int,
    private val variant: Int,
) {

    /**
     * The type of target depends on variant, and a mismatch throws outside any try block. Every
     * request failure is swallowed without retry.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        when (variant) {
            0 -> {
                try {
                    CallAwaiter.await(
                        (target as CampaignPresenter).apiService.createChecklist(CheckListParameterEntity(id))
                    )
                } catch (ignored: Exception) {
                }
            }
            1 -> {
                val viewModel = target as CountrySelectorViewModel
                try {
                    val countryIconFile = withContext(
                        Dispatchers.IO,
                        ValueLambda(viewModel, id, null, 16) as suspend CoroutineScope.() -> File
                    )
                    // The icon is published with its id so observers can match it to the right
                    // country.
                    viewModel.countryIconLiveData.value = Pair(id, countryIconFile)
                } catch (ignored: Exception) {
                }
            }
            2 -> {
                try {
                    // The flag is set before the request, so the ad counts as shown even if the
                    // checklist call fails.
                    PremiumPref.premiumTrial1MonthAdAlreadyShowed = true
                    CallAwaiter.await((target as PremiumTrialAdDialog).apiClient.createChecklist(CheckListParameterEntity(id)))
                } catch (ignored: Exception) {
                }
            }
            else -> {
                try {
                    PremiumPref.premiumTrial1MonthAdAlreadyShowed = true
                    CallAwaiter.await((target as PremiumTrialAdScreen).apiClient.createChecklist(CheckListParameterEntity(id)))
                } catch (ignored: Exception) {
                }
            }
        }
    }

}
