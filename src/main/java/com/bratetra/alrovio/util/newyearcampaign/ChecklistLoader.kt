/*
 * Fetches the server checklist, copies the trial-ad entry into PremiumPref and derives the New
 * Year campaign flag and extension count from it. loadCheckList is the entry point: it walks the
 * entries, then calls newYearCampaign2019, which goes through setNewYearCampaignState so the
 * LiveData fires only when the stored flag actually flips. Any exception during fetch or parsing
 * is swallowed, so prefs written before the failure stay written and later ones are skipped.
 */
package com.bratetra.alrovio.util.newyearcampaign

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CheckListEntity
import api.ApiService
import com.bratetra.alrovio.data.preference.PremiumPref
import retrofit2.await

object ChecklistLoader {

    /**
     * Only ever set to true, so observers get a change signal and must read
     * PremiumPref.premiumCampaignAvailable for the actual state.
     */
    private val _newYearCampaignStateChanged = MutableLiveData<Boolean>()

    val newYearCampaignStateChanged: LiveData<Boolean>
        get() = _newYearCampaignStateChanged

    private fun newYearCampaign2019(checkList: List<CheckListEntity>) {
        // New Year campaign is on if user have check list with name new_year_campaign_2019
        val newYearCampaignCheckList = checkList.firstOrNull { it.name == "new_year_campaign_2019" }
        if (newYearCampaignCheckList != null) {
            setNewYearCampaignState(newState = true)
            // A missing or non-integer extensions_count throws here; the flag is already set true,
            // and loadCheckList swallows the error, leaving the old count.
            PremiumPref.campaignExtensionsCount = newYearCampaignCheckList.metaData.getAsJsonPrimitive("extensions_count").asInt
        } else {
            setNewYearCampaignState(newState = false)
            PremiumPref.campaignExtensionsCount = 0
        }
    }

    private fun setNewYearCampaignState(newState: Boolean) {
        if (PremiumPref.premiumCampaignAvailable != newState) {
            // LiveData.value must be set on the main thread, so loadCheckList has to run on a
            // main-thread dispatcher.
            _newYearCampaignStateChanged.value = true
        }
        PremiumPref.premiumCampaignAvailable = newState
    }

    suspend fun loadCheckList(apiClient: ApiService) {
        try {
            val checkListDto = apiClient.getChecklist().await()
            val checkList = checkListDto.checkList
            for (checkListEntity in checkList) {
                when (checkListEntity.name) {
                    "premium_trial_1_month_ad" -> {
                        PremiumPref.premiumTrial1MonthAdAlreadyShowedId = checkListEntity.id
                        PremiumPref.premiumTrial1MonthAdAlreadyShowed = checkListEntity.checked
                    }
                }
            }
            newYearCampaign2019(checkList)
        } catch (e: Exception) {
            // ignore
        }
    }

    fun campaignUntilText(context: Context, extensionCount: Int): String {
        val str = context.getString(R.string.premium_newyear_campaigh_until)
        val replace: (String, Int) -> String = { _str, day ->
            _str.replace("14th", "${day}st").replace("14", day.toString())
        }
        // For example, a count of 1 turns "14th" into "21st", and 2 turns it into "31st"; any
        // other count returns the resource unchanged.
        return when (extensionCount) {
            1 -> replace(str, 21)
            2 -> replace(str, 31)
            else -> str
        }
    }

}
