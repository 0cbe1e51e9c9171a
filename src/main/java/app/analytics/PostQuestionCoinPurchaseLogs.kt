/*
 * Puree log record that Gson serializes with a fixed "postQuestion_coin_purchase" type and params
 * giving a coin count and a step string.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

/**
 * A plain class, not a data class, so instances compare by identity and get no generated copy or
 * toString.
 */
class PostQuestionCoinPurchaseLogs(
    @SerializedName("params") val params: Params,
) : PureeLog {

    @SerializedName("type")
    private val type: String = "postQuestion_coin_purchase"

    data class Params(
        @SerializedName("has_coin") val hasCoin: Long = 0L,
        @SerializedName("step") val step: String = "",
    ) {

        @SerializedName("test")
        private val test: String? = null
    }
}
