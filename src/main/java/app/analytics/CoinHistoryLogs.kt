/*
 * Puree log record that Gson serializes with a fixed "screen" type and params holding the screen
 * name.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

data class CoinHistoryLogs(
    @SerializedName("params") val params: Params
) : PureeLog {

    @SerializedName("type")
    private val type: String = "screen"

    data class Params(
        @SerializedName("screen_name") val screenName: String
    ) {
        @SerializedName("test")
        private val test: String? = null
    }
}
