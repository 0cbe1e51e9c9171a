/*
 * Describes a follow event as a Puree log: Gson writes the fixed "followed_user" type plus a
 * params object with action, source and the followed user's id. Outer equality and hashing look
 * only at params, which is enough because type is the same constant in every instance.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class FollowLog(
    @SerializedName("params")
    private val params: FollowParams
): PureeLog {

    @SerializedName("type")
    private val type: String = "followed_user"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowLog) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "FollowLog(params=$params)"
    }

    class FollowParams constructor(
        @SerializedName("action")
        private val action: String,
        @SerializedName("source")
        private val source: String,
        @SerializedName("target_user_id")
        private val targetUserId: Long
    ) {
        /**
         * eventId and test are not constructor arguments and are never assigned here, so both stay
         * null for every instance.
         */
        @SerializedName("event_id")
        private val eventId: Long? = null

        @SerializedName("test")
        private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FollowParams) return false

            if (action != other.action) return false
            if (source != other.source) return false
            if (targetUserId != other.targetUserId) return false
            if (eventId != other.eventId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + targetUserId.hashCode()
            // eventId is null in every instance here, so this step adds 0. Earlier fields fold in
            // by 31 * result + hash, starting from action, so action "a" starts the sum at 97.
            result = 31 * result + (eventId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Params(action=$action, source=$source, targetUserId=$targetUserId, eventId=$eventId)"
        }
    }
}
