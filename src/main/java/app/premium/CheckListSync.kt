/*
 * Pulls server state into local preferences in one of two modes. The checklist mode copies named
 * checklist entries into preference flags and the app-wide survey link, then hands the whole list
 * to the campaign logic. The other mode stores the master data. Errors in either path are
 * swallowed, so callers get no result.
 */
package app.premium

import api.ApiService
import retrofit2.await
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.preference.LastAccessedPref
import com.bratetra.alrovio.data.preference.MasterDataPref
import com.bratetra.alrovio.data.preference.PremiumPref

/**
 * Syncs the checklist into the preferences in mode [MODE_CHECKLIST], otherwise stores the master data.
 */
class CheckListSync constructor(
    private val api: ApiService,
    private val mode: Int
) {

    /**
     * Mode 0 selects the checklist sync; every other value falls through to the master-data sync.
     */
    suspend fun run() {
        when (mode) {
            MODE_CHECKLIST -> syncChecklist()
            else -> syncMasterData()
        }
    }

    private suspend fun syncChecklist() = try {
        val response = api.getChecklist().await()
        // Entries whose names match none of the cases below are skipped. If a lookup throws
        // partway, the entries already handled keep their written values and the campaign step is
        // never reached.
        response.checkList.forEach {
            when (it.name) {
                "premium_trial_1_month_ad" -> {
                    PremiumPref.premiumTrial1MonthAdAlreadyShowedId = it.id
                    PremiumPref.premiumTrial1MonthAdAlreadyShowed = it.checked
                }
                "user_survey" -> {
                    // A checked survey clears the link; an unchecked one needs a survey_link
                    // string in its metadata.
                    AppController.getInstance().surveyLink = if (it.checked) {
                        null
                    } else {
                        it.metaData.get("survey_link").asString
                    }
                }
                "login_after_one_month_trial" -> {
                    LastAccessedPref.loginAfterOneMonthTrialAlreadyShowedId = it.id
                    LastAccessedPref.loginAfterOneMonthTrialAlreadyShowed = it.checked
                }
                "fullscreen_premium_ad_when_launch" -> {
                    PremiumPref.fullscreenWelroDorId = it.id
                    PremiumPref.fullscreenWelroDorShouldShow = it.checked
                }
            }
        }
        PremiumCampaign.applyCampaign(response.checkList)
    } catch (e: Exception) {
        // Failures are ignored
    }

    /**
     * Catches Throwable, which is wider than the Exception caught by the checklist path, so errors
     * as well as exceptions are dropped here.
     */
    private suspend fun syncMasterData() = try {
        val response = api.getMasterData()
        MasterDataPref.putMasterData(response)
    } catch (e: Throwable) {
        // Failures are ignored
    }
}

private const val MODE_CHECKLIST = 0
