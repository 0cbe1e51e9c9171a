package com.bratetra.alrovio

import com.google.firebase.remoteconfig.a_2
import com.google.firebase.remoteconfig.c

object RemoteConfigManager {

    val TAG: String = RemoteConfigManager::class.java.simpleName
    val remoteConfig: a_2 = AppController.getInstance().remoteConfig
    /**
     * Compared against the numeric remote values such as tutorial_answer.
     */
    const val SHOW_SHOW_CASE: Long = 1
    val HAS_DESCRIPTION: Long = 1
    val NO_DESCRIPTION: Long = 2
    const val PREMIUM_TRIAL_PERIOD_ONE_WEEK: String = "one week"
    const val PREMIUM_TRIAL_PERIOD_ONE_MONTH: String = "one month"
    /**
     * Computed once, on first read, from the settings current at that moment.
     */
    val cacheExpire: Long by lazy { getCacheExpireTime() }

    internal fun getCacheExpireTime(): Long {
        val configSettings: c = remoteConfig.d().configSettings
        // A true flag means no caching, so every fetch goes to the server.
        if (configSettings.a()) {
            return 0
        }
        // One hour, in seconds.
        return 3600
    }

    fun checkConfigs() {
    }


    fun getTutorialConfig(): Long {
        return remoteConfig.a("tutorial_version")
    }

    fun getSignUpDescriptionConfig(): Long {
        return remoteConfig.a("sign_up_description")
    }

    fun getTutorialAnswerShowCaseConfig(): Long {
        return remoteConfig.a("tutorial_answer")
    }

    fun emailSignUpConfig(): Long {
        return remoteConfig.a("email_sign_up")
    }

    fun getReviewDialogShowConfig(): Boolean {
        return remoteConfig.c("review_dialog_show_config")
    }

    fun getPremiumTrialPeriodConfig(): String {
        return remoteConfig.b("premium_trial_period")
    }

    fun feedAdFirstPosition(): Int {
        // The Long is narrowed to Int, so values beyond Int range wrap around.
        return remoteConfig.a("feed_ad_first_position").toInt()
    }
}
