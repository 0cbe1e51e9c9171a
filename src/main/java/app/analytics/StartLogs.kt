/*
 * Puree log record that Gson serializes with a fixed "start" type and params giving the device's
 * Android SDK level and model name.
 */
package app.analytics

import android.os.Build
import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class StartLogs(
    @SerializedName("params") val params: Params
) : PureeLog {

    @SerializedName("type")
    private val type: String = "start"

    data class Params(
        @SerializedName("os_version") val osVersion: Int = Build.VERSION.SDK_INT,
        @SerializedName("device_model") val deviceModel: String? = Build.MODEL,
    ) {

        @SerializedName("test")
        private val test: String? = null
    }
}
