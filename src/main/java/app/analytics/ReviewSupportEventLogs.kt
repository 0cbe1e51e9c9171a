/*
 * Puree log with the fixed type "review_not_good" and one required action under "params"; equality
 * compares only params, not type or test.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class ReviewSupportEventLogs(
    @SerializedName("params") val params: Params
) : PureeLog {
    @SerializedName("type") val type = "review_not_good"

    data class Params(
        @SerializedName("action") val action: String
    ) {
        @SerializedName("test")
        val test: String? = null
    }
}
