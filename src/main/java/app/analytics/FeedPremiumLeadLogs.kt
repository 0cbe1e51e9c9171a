/*
 * Puree log for premium lead events in the feed, serialized by Gson as a fixed type plus params.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class FeedPremiumLeadLogs(
    @SerializedName("params") private val params: Params,
) : PureeLog {
    @SerializedName("type")
    private val type: String = "feed_premium_lead_logs"

    /**
     * plan is nullable but has no default, so callers must pass it explicitly, even when it is
     * null.
     */
    data class Params(
        @SerializedName("event") private val event: String,
        @SerializedName("ab") private val ab: String,
        @SerializedName("plan") private val plan: String?,
    ) {
        @SerializedName("test")
        private val testGroup: String? = null
    }
}
