/*
 * Puree log for posting a question with coins; it is a plain class, so two logs are equal only
 * when they are the same instance.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class PostQuestionWithCoinLogs(
    @SerializedName("params") val params: Params
) : PureeLog {
    @SerializedName("type") val type = "postQuestion_with_coin"

    data class Params(
        @SerializedName("type") val type: String = "",
        @SerializedName("action") val action: String = "",
        @SerializedName("has_coin") val hasCoin: Long = 0L,
        @SerializedName("membership") val membership: String = "normal",
    ) {
        @SerializedName("test") val test: String? = null
    }
}
