/*
 * Puree log with the fixed type "review_request" and one action string under "params"; the
 * body-declared test field stays out of equality.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class ReviewReminderEventLogs(
    @SerializedName("params") val params: Params
) : PureeLog {
    @SerializedName("type") val type = "review_request"

    data class Params(
        @SerializedName("action") val action: String
    ) {
        @SerializedName("test")
        val test: String? = null
    }
}
