/*
 * Puree log event for a failed investigation post. Gson serializes it as a fixed type tag plus a
 * nested params object whose fields are all optional.
 */
package app.analytics2

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class InvestigationPostFailedEvent(
    @SerializedName("params") private val params: Params,
) : PureeLog {
    /**
     * A private field is still serialized by Gson reflection, and every instance carries the same
     * tag.
     */
    @SerializedName("type") private val type: String = "investigation_post_failed"

    /**
     * Fields default to null, so callers set only what they know. Default Gson settings leave null
     * fields out of the JSON.
     */
    data class Params(
        @SerializedName("event") val event: String? = null,
        @SerializedName("location_in_code") val locationInCode: String? = null,
        @SerializedName("question_id") val questionId: Long? = null,
        @SerializedName("question") val questionString: String? = null,
        @SerializedName("exception") val exception: String? = null,
        @SerializedName("memo") val memo: String? = null,
        @SerializedName("answer") val answerString: String? = null,
        @SerializedName("response_user") val responseUserString: String? = null,
        @SerializedName("request_user") val requestUserString: String? = null,
        @SerializedName("current_position") val currentPosition: Float? = null,
        @SerializedName("duration") val duration: Float? = null,
        @SerializedName("normalized") val normalized: Float? = null,
        @SerializedName("percent") val percent: Int? = null,
        @SerializedName("remain_sec") val remainSec: Int? = null,
        @SerializedName("time") val time: String? = null,
    ) {
        /**
         * Declared in the body, so it is always null and is left out of equals, hashCode and copy.
         */
        @SerializedName("test") val test: String? = null
    }
}
