/*
 * Describes an ad-display event as a Puree log that Gson turns into JSON: a fixed "type" field
 * plus a nested "params" object.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class AdBannerDisplayLogs(
    @SerializedName("params") private val params: Params
) : PureeLog {
    @SerializedName("type")
    private val type = "ad_displayed"

    /**
     * "from" defaults to "feed" when callers omit it, and this inner "type" is separate from the
     * outer one.
     */
    data class Params(
        @SerializedName("label") private val label: String,
        @SerializedName("from") private val from: String = "feed",
        @SerializedName("type") private val type: String? = null
    ) {
        @SerializedName("test")
        private val testTag: String? = null
    }
}
