package app.analytics

import com.cookpad.puree.PureeLog as AnalyticsEvent
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each event has a fixed type string and carries its fields in the nested params.
 */
data class RepayNotificationLogs(
    @b_2("params") val params: Params
) : AnalyticsEvent {
    @b_2("type") val type = "repay_notification"

    data class Params(
        @b_2("recipient_id") val recipientId: Long,
        @b_2("question_id") val questionId: Long,
        @b_2("action") val action: String
    ) {
        /**
         * Declared in the class body, so test stays out of the generated equals and copy, and is
         * always null here.
         */
        @b_2(value = "test")
        val test: String? = null

        // Hashed and printed with the action first, ahead of the ids
        override fun hashCode(): Int = (action.hashCode() * 31 + recipientId.hashCode()) * 31 + questionId.hashCode()

        /**
         * The printed form leaves out test.
         */
        override fun toString(): String = "Params(action=$action, recipientId=$recipientId, questionId=$questionId)"
    }
}
