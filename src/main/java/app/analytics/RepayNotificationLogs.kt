/*
 * Puree log for repay notifications with a fixed type; its params hash to 961 times the action
 * hash, plus 31 times the recipientId hash, plus the questionId hash, so ids 1 and 2 add 33.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class RepayNotificationLogs(
    @SerializedName("params") val params: Params
) : PureeLog {
    @SerializedName("type") val type = "repay_notification"

    data class Params(
        @SerializedName("recipient_id") val recipientId: Long,
        @SerializedName("question_id") val questionId: Long,
        @SerializedName("action") val action: String
    ) {
        /**
         * Declared outside the constructor, so equals, hashCode and toString all ignore it.
         */
        @SerializedName(value = "test")
        val test: String? = null

        // Hashed and printed with the action first, ahead of the ids
        override fun hashCode(): Int = (action.hashCode() * 31 + recipientId.hashCode()) * 31 + questionId.hashCode()

        override fun toString(): String = "Params(action=$action, recipientId=$recipientId, questionId=$questionId)"
    }
}
