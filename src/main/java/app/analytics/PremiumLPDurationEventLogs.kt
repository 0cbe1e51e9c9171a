/*
 * Puree log of premium landing page session time, serialized by Gson as a fixed type with params.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class PremiumLPDurationEventLogs(
    @SerializedName("params") private val params: Params,
) : PureeLog {
    @SerializedName("type")
    private val type: String = "premium_lp_time"

    /**
     * The session time is a String under a msec key, so callers format the number themselves
     * before logging.
     */
    data class Params(
        @SerializedName("session_time_msec") private val sessionTimeMSec: String,
        @SerializedName("feature_source") private val featureSource: String,
        @SerializedName("action") private val action: String,
        @SerializedName("ab") private val ab: String,
    ) {
        @SerializedName("test")
        private val testGroup: String? = null
    }
}
