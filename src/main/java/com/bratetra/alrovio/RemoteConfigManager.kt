/*
 * Reads typed values from the shared FirebaseRemoteConfig instance, with each getter fetching one
 * fixed key on every call. If a key has no value, the Firebase getters return their static
 * defaults, such as 0 for getLong and false for getBoolean. The cache expiry is worked out once,
 * from the settings in place at first use.
 */
package com.bratetra.alrovio

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigManager {

    val TAG: String = RemoteConfigManager::class.java.simpleName
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    const val SHOW_SHOW_CASE: Long = 1
    val HAS_DESCRIPTION: Long = 1
    val NO_DESCRIPTION: Long = 2
    const val PREMIUM_TRIAL_PERIOD_ONE_WEEK: String = "one week"
    const val PREMIUM_TRIAL_PERIOD_ONE_MONTH: String = "one month"
    /**
     * Lazy means the value is read on first access and kept, so later changes to the fetch
     * settings are not reflected.
     */
    val cacheExpire: Long by lazy { getCacheExpireTime() }

    internal fun getCacheExpireTime(): Long {
        val configSettings: FirebaseRemoteConfigSettings = remoteConfig.configSettings
        // A zero minimum fetch interval (what developer mode was) means no caching, so every fetch
        // goes to the server.
        if (configSettings.minimumFetchIntervalInSeconds == 0L) {
            return 0
        }
        // Any nonzero interval, such as 60 or 43200, gives this same 3600.
        return 3600
    }

    fun checkConfigs() {
    }


    fun getTutorialConfig(): Long {
        return remoteConfig.getLong("tutorial_version")
    }

    fun getSignUpDescriptionConfig(): Long {
        return remoteConfig.getLong("sign_up_description")
    }

    fun getTutorialAnswerShowCaseConfig(): Long {
        return remoteConfig.getLong("tutorial_answer")
    }

    fun emailSignUpConfig(): Long {
        return remoteConfig.getLong("email_sign_up")
    }

    fun getReviewDialogShowConfig(): Boolean {
        return remoteConfig.getBoolean("review_dialog_show_config")
    }

    fun getPremiumTrialPeriodConfig(): String {
        return remoteConfig.getString("premium_trial_period")
    }

    fun feedAdFirstPosition(): Int {
        // toInt keeps only the low 32 bits, so a configured value outside the Int range changes.
        return remoteConfig.getLong("feed_ad_first_position").toInt()
    }
}
