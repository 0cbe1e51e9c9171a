package app.analytics

import com.cookpad.puree.PureeLog as AnalyticsEvent
import com.google.gson.annotations.SerializedName as b_2

/**
 * Not a data class, so instances compare by identity.
 */
class PostQuestionWithCoinLogs(
    @b_2("params") val params: Params
) : AnalyticsEvent {
    @b_2("type") val type = "postQuestion_with_coin"

    data class Params(
        @b_2("type") val type: String = "",
        @b_2("action") val action: String = "",
        @b_2("has_coin") val hasCoin: Long = 0L,
        @b_2("membership") val membership: String = "normal",
    ) {
        @b_2("test") val test: String? = null
    }
}
