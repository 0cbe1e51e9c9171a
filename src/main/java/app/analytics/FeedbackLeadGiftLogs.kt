/*
 * Describes one analytics event as a Puree log whose Gson-serialized form is a JSON object with a
 * fixed "type" string and a nested "params" object. The params hold the previous action, the
 * feedback lead, whether a gift was being sent and an optional answer id. Callers build the params
 * first and pass them to the outer constructor. Outer equality and hashing fold in both type and
 * params.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class FeedbackLeadGiftLogs(
    @SerializedName("params")
    private val params: FeedbackLeadGiftParams
): PureeLog {

    @SerializedName("type")
    private val type: String = "feedback_lead_gift_sending_question_detail"

    class FeedbackLeadGiftParams(
        @SerializedName("previous_action")
        private val previousAction: String,
        @SerializedName("feedback_lead")
        private val feedbackLead: String,
        @SerializedName("gift_sending")
        private val giftSending: Boolean,
        @SerializedName("answer_id")
        private val answerId: Long?
    ) {
        /**
         * Never assigned, so it stays null. Under Gson's default settings null fields are left out
         * of the JSON, and equals, hashCode and toString ignore it.
         */
        @SerializedName("test")
        private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeedbackLeadGiftParams) return false

            if (previousAction != other.previousAction) return false
            if (feedbackLead != other.feedbackLead) return false
            if (giftSending != other.giftSending) return false
            if (answerId != other.answerId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = previousAction.hashCode()
            result = 31 * result + feedbackLead.hashCode()
            result = 31 * result + giftSending.hashCode()
            // A null answerId adds 0, the same as answerId 0L, so those two hash alike while
            // equals still tells them apart.
            result = 31 * result + (answerId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Params(previousAction=$previousAction, feedbackLead=$feedbackLead, giftSending=$giftSending, answerId=$answerId)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackLeadGiftLogs) return false

        if (type != other.type) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedbackLeadGiftLogs(type=$type, params=$params)"
    }
}
