/*
 * Picks at most one startup dialog for the campaign screen, and can also run the country setting
 * block. decide checks its cases in a fixed order and returns the first one that matches. Three
 * campaign cases record their id through the presenter, and the seasonal case records the
 * extensions count in the campaign file. Each of these records is written only when its case is
 * the one returned.
 */
package app.campaign

import android.content.Context
import android.content.SharedPreferences
import app.audio.AppPreferences
import app.coroutines.PrefQueryLambda
import app.country.Country
import app.setting.CountrySettingData
import app.settingflow.CountrySettingBlock
import app.util6.AppUtils
import com.bratetra.alrovio.data.preference.LastAccessedPref
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.SurveyPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.VersionPref
import com.bratetra.alrovio.data.remoteconfig.ForcePremiumDialogKonfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DialogDecisionLambda {

    @Suppress("UNCHECKED_CAST")
    suspend fun decide(presenter: CampaignPresenter): DialogDecision {
        val campaignFile = presenter.campaignFile
        val userRepository = presenter.userRepository

        val isTutorialFinished: Boolean = AppPreferences.isTutorialFinished()
        val sharedPreferences: SharedPreferences =
            AppUtils.getAppController().getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE)
        val neverShowFlag: Boolean = sharedPreferences.getBoolean("neverShowFlag", false)

        // No dialog is shown until the tutorial is finished, and a stored neverShowFlag suppresses
        // every case.
        if (!isTutorialFinished || neverShowFlag) {
            return DialogDecision.NONE
        }

        val user = UserPref.user
        // Example: a user who requires a premium trial, is not eligible for premium features and
        // has the remote flag on gets FORCE_1_WEEK_FOR_NEW_USER, even if a campaign id is stored.
        if (user.requiredPremiumTrial && !UserPref.eligiblePremiumFeatures() && ForcePremiumDialogKonfig.showForce1WeekPremiumDialog) {
            return DialogDecision.FORCE_1_WEEK_FOR_NEW_USER
        }
        // CheckListLambda sets this flag to true, which stops this branch from firing. A stored id
        // of 0 or less also turns it off.
        if (!PremiumPref.premiumTrial1MonthAdAlreadyShowed && PremiumPref.premiumTrial1MonthAdAlreadyShowedId > 0 && !UserPref.eligiblePremiumFeatures()) {
            presenter.markCampaignShown(PremiumPref.premiumTrial1MonthAdAlreadyShowedId)
            return DialogDecision.CAMPAIGN_1_MONTH_FOR_NEW_USER
        }
        if (!LastAccessedPref.loginAfterOneMonthTrialAlreadyShowed && LastAccessedPref.loginAfterOneMonthTrialAlreadyShowedId > 0 && !UserPref.eligiblePremiumFeatures()) {
            presenter.markCampaignShown(LastAccessedPref.loginAfterOneMonthTrialAlreadyShowedId)
            return DialogDecision.CAMPAIGN_1MONTH_FOR_ACCESS_AGAIN_AFTER_LONG_TIME
        }
        if (PremiumPref.fullscreenWelroDorShouldShow && PremiumPref.fullscreenWelroDorId > 0 && !UserPref.eligiblePremiumFeatures()) {
            presenter.markCampaignShown(PremiumPref.fullscreenWelroDorId)
            return DialogDecision.FULLSCREEN_PREMIUM_AD
        }

        val selectedCountry = withContext(
            Dispatchers.IO,
            PrefQueryLambda(2, null, 6) as suspend CoroutineScope.() -> Country?
        )
        val questions = withContext(
            userRepository.dispatchers.io,
            PrefQueryLambda(2, null, 5) as suspend CoroutineScope.() -> List<*>
        )

        // A missing country or an empty question list returns REQUIRE, ahead of the version,
        // seasonal and survey dialogs.
        if (selectedCountry == null || questions.isEmpty()) {
            return DialogDecision.REQUIRE
        } else if (VersionPref.shouldShowDialog()) {
            return DialogDecision.VERSION_UP
        } else if (PremiumPref.premiumCampaignAvailable && !campaignFile.isCampaignDialogAlreadyShowed(PremiumPref.campaignExtensionsCount)) {
            // Recorded before returning, so choosing this case also marks the dialog for the
            // current extensions count as shown.
            campaignFile.setCampaignDialogAlreadyShowed(PremiumPref.campaignExtensionsCount)
            return DialogDecision.SEASONAL_CAMPAIGN
        } else if (!AppUtils.getAppController().surveyId.isNullOrBlank() && SurveyPref.shouldShowSurvey(AppUtils.getAppController().surveyId)) {
            return DialogDecision.SURVEY
        }
        return DialogDecision.NONE
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun show(
        context: CoroutineContext,
        data: CountrySettingData,
        firstFlag: Boolean,
        secondFlag: Boolean,
        block: (CountrySettingData) -> Unit
    ): Any? {
        // Runs CountrySettingBlock in the caller's context and returns whatever that block
        // produces. The callback takes the country setting data.
        return withContext(
            context,
            CountrySettingBlock(data, firstFlag, secondFlag, block, null) as suspend CoroutineScope.() -> Any?
        )
    }

}
