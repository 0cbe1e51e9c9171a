/*
 * Records that a question was opened from a OneSignal notification. Gson serializes it as the
 * "open_OneSignal_question" type tag plus a params object holding the question id.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

class OneSignalOpenQuestionEventLogs(@SerializedName("params") private val params: OpenQuestionParams): PureeLog {
    @SerializedName("type") private val type = "open_OneSignal_question"

    class OpenQuestionParams(
        @SerializedName("question_id") private val questionId: Long
    ) {
        /**
         * event is always "open" and test is never set; test is left out of equality and the hash.
         */
        @SerializedName("event") private val event: String = "open"
        @SerializedName("test") private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenQuestionParams) return false

            if (questionId != other.questionId) return false
            if (event != other.event) return false

            return true
        }

        override fun hashCode(): Int {
            // Long.hashCode folds the high and low 32 bits, so question 42 hashes to 42 and the
            // result is 42 * 31 + event.hashCode().
            var result = questionId.hashCode()
            result = 31 * result + event.hashCode()
            return result
        }

        override fun toString(): String {
            return "Params(questionId=$questionId, event=$event)"
        }
    }

    /**
     * Equality rests only on params.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneSignalOpenQuestionEventLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "OneSignalOpenQuestionEventLogs(params=$params)"
    }
}
