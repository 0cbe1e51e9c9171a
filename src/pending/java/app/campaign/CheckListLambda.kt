package app.campaign

import app.files.ValueLambda
import retrofit2.await
import kotlin.coroutines.Continuation
import app.premium.ui.PremiumTrialAdDialog
import app.premium3.PremiumTrialAdDialog as PremiumTrialAdScreen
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
) : suspend (CoroutineScope) -> Unit {
    constructor(target: Any?, id: Int, completion: Continuation<*>?, variant: Int) : this(target, id, variant)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The type of target depends on variant, and a mismatch throws outside any try block. Every
     * request failure is swallowed without retry.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        when (variant) {
            0 -> {
                try {
                    (target as CampaignPresenter).apiService.createChecklist(CheckListParameterEntity(id)).await()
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
                    (target as PremiumTrialAdDialog).apiClient.createChecklist(CheckListParameterEntity(id)).await()
                } catch (ignored: Exception) {
                }
            }
            else -> {
                try {
                    PremiumPref.premiumTrial1MonthAdAlreadyShowed = true
                    (target as PremiumTrialAdScreen).apiClient.createChecklist(CheckListParameterEntity(id)).await()
                } catch (ignored: Exception) {
                }
            }
        }
    }

}
