/*
 * Puree log for ticket boost events, serialized by Gson as a fixed type with params.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class TicketBoostLogs(
    @SerializedName("params") private val params: Params,
) : PureeLog {
    @SerializedName("type")
    private val type: String = "ticket_boost"

    /**
     * The menu property is written under the key event.
     */
    data class Params(
        @SerializedName("event") private val menu: String,
    ) {
        @SerializedName("test")
        private val testGroup: String? = null
    }
}
