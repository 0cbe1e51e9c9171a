package app.analytics2

import com.google.gson.annotations.SerializedName as JsonName
import com.cookpad.puree.PureeLog as LogEntry

/**
 * Serialized with a fixed "investigation_post_failed" type next to the params object.
 */
class InvestigationPostFailedLog(
    @JsonName("params")
    private val params: Params,
) : LogEntry {

    @JsonName("type")
    private val type = "investigation_post_failed"

    /**
     * Every field is nullable and defaults to null, so callers set only the fields they need, as
     * logViewEvent sets only event and memo.
     */
    data class Params(
        @JsonName("event")
        private val event: String? = null,
        @JsonName("location_in_code")
        private val locationInCode: String? = null,
        @JsonName("question_id")
        private val questionId: Long? = null,
        @JsonName("question")
        private val questionString: String? = null,
        @JsonName("exception")
        private val exception: String? = null,
        @JsonName("memo")
        private val memo: String? = null,
        @JsonName("answer")
        private val answerString: String? = null,
        @JsonName("response_user")
        private val responseUserString: String? = null,
        @JsonName("request_user")
        private val requestUserString: String? = null,
        @JsonName("current_position")
        private val currentPosition: Float? = null,
        @JsonName("duration")
        private val duration: Float? = null,
        @JsonName("normalized")
        private val normalized: Float? = null,
        @JsonName("percent")
        private val percent: Int? = null,
        @JsonName("remain_sec")
        private val remainSec: Int? = null,
        @JsonName("time")
        private val time: String? = null
    ) {

        /**
         * This field is not a constructor parameter, so it stays null and is left out of equals,
         * hashCode and copy.
         */
        @JsonName("test")
        private val test: String? = null
    }
}
