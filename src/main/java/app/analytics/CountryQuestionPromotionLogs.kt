/*
 * Puree log record that Gson serializes with a fixed "country_question_promotion" type and params
 * whose event defaults to "send_question".
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

data class CountryQuestionPromotionLogs(
    @SerializedName("params") val params: Params
) : PureeLog {

    @SerializedName("type")
    private val type: String = "country_question_promotion"

    data class Params(
        @SerializedName("event") val event: String = "send_question",
    ) {

        /**
         * Never assigned, so it stays null, and under Gson's default settings it is left out of
         * the JSON.
         */
        @SerializedName("test")
        private val test: String? = null
    }
}
