/*
 * Picks the single dialog the home feed shows, and runs conversation work on a chosen coroutine
 * context. determineDialogType walks a fixed chain of preference, remote-config and repository
 * checks and returns at the first match, so the order of the checks decides which dialog wins.
 * Some branches act before returning: three report the matched id through
 * activityLinks2DeprecatedTracker, and the seasonal branch records itself as shown.
 */
package app.campaign2

import android.content.Context
import app.audio.AppPrefs
import app.feed3.DialogType
import app.feed3.HomeFeedPresenter
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.preference.LastAccessedPref
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.SurveyPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.VersionPref
import com.bratetra.alrovio.data.remoteconfig.ForcePremiumDialogKonfig
import conversation.ConversationParams
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

// Runs the conversation work on the given context.
suspend fun <T> decideDialog(
    context: CoroutineContext,
    params: ConversationParams,
    primaryFlag: Boolean,
    secondaryFlag: Boolean,
    block: suspend () -> T,
): T = coroutineScope {
    // withContext moves execute onto the given context, and coroutineScope returns only after any
    // child coroutines started inside have finished.
    withContext(context) {
        params.execute(primaryFlag, secondaryFlag, block)
    }
}

suspend fun HomeFeedPresenter.determineDialogType(): DialogType {
    val tutorialFinished = AppPrefs.isTutorialFinished()
    val preferences = AppController.getContext().getSharedPreferences(
        "PreferenceCountryQuestion",
        Context.MODE_PRIVATE
    )
    val neverShowFlag = preferences.getBoolean("neverShowFlag", false)
    // An unfinished tutorial or a stored neverShowFlag, which defaults to false when absent,
    // blocks every dialog below.
    if (!tutorialFinished || neverShowFlag) {
        return DialogType.NONE // skip this dialog
    }

    val user = UserPref.getUser()
    // The forced one-week dialog needs all three: the user flag, no premium eligibility, and the
    // remote-config switch.
    if (user.requiredPremiumTrial && !UserPref.eligiblePremiumFeatures() && ForcePremiumDialogKonfig.showForce1WeekPremiumDialog) {
        return DialogType.FORCE_1_WEEK_FOR_NEW_USER
    }
    val showed = PremiumPref.premiumTrial1MonthAdAlreadyShowed
    val campaignId = PremiumPref.premiumTrial1MonthAdAlreadyShowedId
    // A stored id above zero marks a pending campaign, and that id is reported before returning.
    if (!showed && campaignId > 0 && !UserPref.eligiblePremiumFeatures()) {
        activityLinks2DeprecatedTracker(PremiumPref.premiumTrial1MonthAdAlreadyShowedId)
        return DialogType.CAMPAIGN_1_MONTH_FOR_NEW_USER
    }
    if (!LastAccessedPref.loginAfterOneMonthTrialAlreadyShowed && LastAccessedPref.loginAfterOneMonthTrialAlreadyShowedId > 0 && !UserPref.eligiblePremiumFeatures()) {
        activityLinks2DeprecatedTracker(LastAccessedPref.loginAfterOneMonthTrialAlreadyShowedId)
        return DialogType.CAMPAIGN_1MONTH_FOR_ACCESS_AGAIN_AFTER_LONG_TIME
    }

    if (PremiumPref.fullscreenWelroDorShouldShow && PremiumPref.fullscreenWelroDorId > 0 && !UserPref.eligiblePremiumFeatures()) {
        activityLinks2DeprecatedTracker(PremiumPref.fullscreenWelroDorId)
        return DialogType.FULLSCREEN_PREMIUM_AD
    }

    // Both are loaded before either is checked.
    val country = userRepository.getUserCountry()
    val languages = userRepository.getAppLangSettings()
    // A missing country or an empty language list returns REQUIRE, ahead of the version, campaign
    // and survey dialogs.
    if (country == null) {
        return DialogType.REQUIRE
    }
    if (languages.isEmpty()) {
        return DialogType.REQUIRE
    }

    if (VersionPref.shouldShowDialog()) {
        return DialogType.VERSION_UP
    }

    if (PremiumPref.premiumCampaignAvailable && !campaignFile.isCampaignDialogAlreadyShowed(PremiumPref.campaignExtensionsCount)) {
        // Marking before returning shows the seasonal dialog once per campaignExtensionsCount
        // value; a new count makes it eligible again.
        campaignFile.setCampaignDialogAlreadyShowed(PremiumPref.campaignExtensionsCount)
        return DialogType.SEASONAL_CAMPAIGN
    }

    val surveyKey = AppController.getContext().surveyKey
    // A null or blank key skips the survey check entirely.
    if (!surveyKey.isNullOrBlank() && SurveyPref.shouldShowSurvey(AppController.getContext().surveyKey)) {
        return DialogType.SURVEY
    }

    return DialogType.NONE
}
