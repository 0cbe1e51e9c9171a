/*
 * Puree log for steps of a premium landing page A/B test, written by Gson as a fixed type plus
 * params.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class PremiumLPABTestLogs(
    @SerializedName("params") private val params: Params,
) : PureeLog {
    @SerializedName("type")
    private val type: String = "premium_lp_ab_test"

    /**
     * label must be passed even when it is null, while from defaults to null and can be left out.
     */
    data class Params(
        @SerializedName("step") private val step: String,
        @SerializedName("event") private val event: String,
        @SerializedName("label") private val label: String?,
        @SerializedName("ab") private val ab: String,
        @SerializedName("from") private val from: String? = null,
    ) {
        @SerializedName("test")
        private val testGroup: String? = null
    }
}
