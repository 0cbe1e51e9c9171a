/*
 * Puree log record that Gson serializes with the same "screen" type as CoinHistoryLogs, plus
 * params for screen name, type, edit state, ticket and answer-request values.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

data class PostOptionLogs(
    @SerializedName("params") val params: Params
) : PureeLog {

    @SerializedName("type")
    private val type: String = "screen"

    data class Params(
        @SerializedName("screen_name") val screenName: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("is_edit") val isEdit: Boolean = false,
        @SerializedName("has_ticket") val hasTicket: Long? = null,
        @SerializedName("can_request_answer") val canRequestAnswer: Boolean? = false
    ) {

        @SerializedName("test")
        private val test: String? = null
    }
}
