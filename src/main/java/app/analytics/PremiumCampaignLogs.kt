/*
 * Puree log for premium campaign events, which Gson emits as a fixed type and params whose four
 * strings are all required.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class PremiumCampaignLogs(
    @SerializedName("params") private val params: Params,
) : PureeLog {
    /**
     * Because it is set in the class body, it stays out of equals, hashCode and copy.
     */
    @SerializedName("type")
    private val type: String = "premium_campaign"

    data class Params(
        @SerializedName("event") private val event: String,
        @SerializedName("open_from") private val openFrom: String,
        @SerializedName("plan") private val plan: String,
        @SerializedName("ab") private val ab: String,
    ) {
        @SerializedName("test")
        private val testGroup: String? = null
    }
}
