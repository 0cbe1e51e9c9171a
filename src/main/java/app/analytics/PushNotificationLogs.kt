/*
 * Describes a push notification event as a Puree log: Gson writes the fixed "push_notification"
 * type and a params object with an event name and an optional loc_key string.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class PushNotificationLogs(
    @SerializedName("params")
    private val params: PushNotificationParams
): PureeLog {

    @SerializedName("type")
    private val type: String = "push_notification"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "PushNotificationLogs(params=$params)"
    }

    /**
     * locKey may be null: equals then matches only another null locKey, and hashCode adds 0 for
     * it, so event "a" with a null locKey hashes to 31 * 97 = 3007.
     */
    class PushNotificationParams(
        @SerializedName("event")
        private val event: String,
        @SerializedName("loc_key")
        private val locKey: String?
    ) {
        /**
         * Never assigned, so it stays null and is left out of equality, hashing and the printed
         * form.
         */
        @SerializedName("test")
        private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PushNotificationParams) return false

            if (event != other.event) return false
            if (locKey != other.locKey) return false

            return true
        }

        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + (locKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Params(event=$event, locKey=$locKey)"
        }
    }

}
