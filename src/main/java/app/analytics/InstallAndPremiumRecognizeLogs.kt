/*
 * Puree log for install and premium-recognition events, with a fixed type and the event details
 * under "params"; the companion exposes the device model.
 */
package app.analytics

import android.os.Build
import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class InstallAndPremiumRecognizeLogs(
    @SerializedName("params") val params: Params
) : PureeLog {
    @SerializedName("type") val type = "install_and_premium_recognize"

    data class Params(
        @SerializedName("event") val event: String,
        @SerializedName("uuid") val uuid: String,
        @SerializedName("model") val model: String?,
        @SerializedName("first_boot_date") val firstBootDate: Long? = null,
        @SerializedName(value = "via") val via: String? = null,
        @SerializedName("feature_source") val featureSource: String? = null,
    ) {
        @SerializedName(value = "test")
        val test: String? = null
    }

    companion object {
        @JvmField
        val deviceModel: String = Build.MODEL
    }
}
