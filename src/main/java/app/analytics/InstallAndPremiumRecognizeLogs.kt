package app.analytics

import android.os.Build
import com.cookpad.puree.PureeLog as AnalyticsEvent
import com.google.gson.annotations.SerializedName as b_2

data class InstallAndPremiumRecognizeLogs(
    @b_2("params") val params: Params
) : AnalyticsEvent {
    @b_2("type") val type = "install_and_premium_recognize"

    data class Params(
        @b_2("event") val event: String,
        @b_2("uuid") val uuid: String,
        @b_2("model") val model: String?,
        @b_2("first_boot_date") val firstBootDate: Long? = null,
        @b_2(value = "via") val via: String? = null,
        @b_2("feature_source") val featureSource: String? = null,
    ) {
        /**
         * Stays null, outside the generated equals and copy.
         */
        @b_2(value = "test")
        val test: String? = null
    }

    companion object {
        /**
         * JvmField exposes it as a static field to Java callers.
         */
        @JvmField
        val deviceModel: String = Build.MODEL
    }
}
