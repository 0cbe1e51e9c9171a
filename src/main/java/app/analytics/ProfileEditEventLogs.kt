/*
 * Describes a profile edit event as a Puree log: Gson writes the fixed "profile_edit" type and a
 * params object holding an event name and an open_from value.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class ProfileEditEventLogs(
    @SerializedName("params")
    private val params: ProfileEditEventParams
): PureeLog {

    @SerializedName("type")
    private val type: String = "profile_edit"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileEditEventLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "ProfileEditEventLogs(params=$params)"
    }

    class ProfileEditEventParams(
        @SerializedName("event")
        private val event: String,
        @SerializedName("open_from")
        private val openFrom: String
    ) {
        /**
         * Never assigned, so it stays null and is skipped by equals, hashCode and toString.
         */
        @SerializedName("test")
        private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileEditEventParams) return false

            if (event != other.event) return false
            if (openFrom != other.openFrom) return false

            return true
        }

        override fun hashCode(): Int {
            var result = event.hashCode()
            // With event "a" (hash 97) and openFrom "b" (hash 98), the result is 31 * 97 + 98 =
            // 3105.
            result = 31 * result + openFrom.hashCode()
            return result
        }

        override fun toString(): String {
            return "Params(event=$event, openFrom=$openFrom)"
        }
    }

}
