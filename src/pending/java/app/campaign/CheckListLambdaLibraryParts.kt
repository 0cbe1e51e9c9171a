package app.campaign

// Library parts of app.campaign.CheckListLambda, moved here as they stood in its run: the variants 0-2,
// which no own file passes (the checklist calls of other versions of the campaign, country-selector and
// trial-ad screens; the built app.premium3 trial ad passes 3). This file stays out of the build.

import app.files.ValueLambda
import retrofit2.await
import app.premium.ui.PremiumTrialAdDialog
import com.bratetra.alrovio.data.entity.CheckListParameterEntity
import com.bratetra.alrovio.data.preference.PremiumPref
import countryselector.CountrySelectorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal object CheckListLambdaLibraryParts {
    suspend fun run(target: Any?, id: Int, variant: Int) {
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
        }
    }
}
