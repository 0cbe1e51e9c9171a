/*
 * Defines a Puree log record that Gson turns into an object with a fixed "type" string and a
 * nested "params" object. Every params field defaults to null, so callers set only what applies;
 * ViewEventLogger, for example, sets just event and memo.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

class InvestigationPostFailedLog(
    @SerializedName("params")
    private val params: Params,
) : PureeLog {

    /**
     * Declared in the class body with a constant initializer, so every instance carries the same
     * type and callers cannot change it.
     */
    @SerializedName("type")
    private val type = "investigation_post_failed"

    data class Params(
        @SerializedName("event")
        private val event: String? = null,
        @SerializedName("location_in_code")
        private val locationInCode: String? = null,
        @SerializedName("question_id")
        private val questionId: Long? = null,
        @SerializedName("question")
        private val questionString: String? = null,
        @SerializedName("exception")
        private val exception: String? = null,
        @SerializedName("memo")
        private val memo: String? = null,
        @SerializedName("answer")
        private val answerString: String? = null,
        @SerializedName("response_user")
        private val responseUserString: String? = null,
        @SerializedName("request_user")
        private val requestUserString: String? = null,
        @SerializedName("current_position")
        private val currentPosition: Float? = null,
        @SerializedName("duration")
        private val duration: Float? = null,
        @SerializedName("normalized")
        private val normalized: Float? = null,
        @SerializedName("percent")
        private val percent: Int? = null,
        @SerializedName("remain_sec")
        private val remainSec: Int? = null,
        @SerializedName("time")
        private val time: String? = null
    ) {

        /**
         * Declared outside the constructor, so the data class's equals, hashCode and toString
         * ignore it, and it always stays null.
         */
        @SerializedName("test")
        private val test: String? = null
    }
}
