/*
 * Describes an answer posting event as a Puree log. Gson writes the fixed "postAnswer" type and a
 * params object with the question id, a toast color, the feed type and id, and an event name, all
 * required strings. Outer equality and hashing use only params, as type never varies.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class QuestionPostAnswerLogs(
    @SerializedName("params")
    private val params: QuestionPostAnswerParams
    ): PureeLog {

    @SerializedName("type")
    private val type: String = "postAnswer"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionPostAnswerLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "QuestionPostAnswerLogs(params=$params)"
    }

    /**
     * JSON keys mix styles: toastColor stays camelCase while the rest use snake_case, so anything
     * reading the output must look for that exact key.
     */
    class QuestionPostAnswerParams(
        @SerializedName("question_id")
        private val questionId: String,
        @SerializedName("toastColor")
        private val toastColor: String,
        @SerializedName("feed_type")
        private val feedType: String,
        @SerializedName("feed_id")
        private val feedId: String,
        @SerializedName("event")
        private val event: String
    ) {

        /**
         * Stays null; it is the only params field that is not compared, hashed or printed.
         */
        @Suppress("unused")
        @SerializedName("test")
        private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuestionPostAnswerParams) return false

            if (questionId != other.questionId) return false
            if (toastColor != other.toastColor) return false
            if (feedType != other.feedType) return false
            if (feedId != other.feedId) return false
            if (event != other.event) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields fold in the same order equals checks them. For questionId "1" (hash 49) and
            // toastColor "2" (hash 50), the running value after two steps is 31 * 49 + 50 = 1569.
            var result = questionId.hashCode()
            result = 31 * result + toastColor.hashCode()
            result = 31 * result + feedType.hashCode()
            result = 31 * result + feedId.hashCode()
            result = 31 * result + event.hashCode()
            return result
        }

        override fun toString(): String {
            return "Params(questionId=$questionId, toastColor=$toastColor, feedType=$feedType, feedId=$feedId, event=$event)"
        }
    }

}
