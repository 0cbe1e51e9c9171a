package app.analytics

import com.cookpad.puree.PureeLog as AnalyticsEvent
import com.google.gson.annotations.SerializedName

data class TicketBoostLogs(
    @SerializedName("params") private val params: Params,
) : AnalyticsEvent {
    @SerializedName("type")
    private val type: String = "ticket_boost"

    data class Params(
        @SerializedName("event") private val menu: String,
    ) {
        @SerializedName("test")
        private val testGroup: String? = null
    }
}
