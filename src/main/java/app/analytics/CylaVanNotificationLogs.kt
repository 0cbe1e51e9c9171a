/*
 * Builds a Puree log entry that Gson turns into JSON with a fixed type value and a params object
 * carrying one event string.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class CylaVanNotificationLogs(
    @SerializedName("params") private val params: Params,
) : PureeLog {
    @SerializedName("type")
    private val type: String = "featured_answer_notification"

    data class Params(
        @SerializedName("event") private val event: String,
    ) {
        @SerializedName("test")
        private val testGroup: String? = null
    }
}
