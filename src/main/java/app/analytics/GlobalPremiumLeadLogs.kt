/*
 * Puree log that Gson writes as a top-level "type" beside a nested "params" object; type starts
 * null, so callers set it after construction.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class GlobalPremiumLeadLogs(
    @SerializedName("params") var params: Params
) : PureeLog {
    @SerializedName("type") var type: String? = null

    data class Params(
        @SerializedName("event") var event: String,
        @SerializedName("revival_count") var revivalCount: Int = 0,
        @SerializedName("feature") var feature: String? = null,
    ) {
        @SerializedName(value = "test")
        var test: String? = null
    }
}
