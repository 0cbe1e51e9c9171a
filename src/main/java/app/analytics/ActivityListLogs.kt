/*
 * Describes an activity-list click as a Puree log, which Gson serializes into a type tag plus a
 * nested params object.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

class ActivityListLogs(@SerializedName("params") private val params: ActivityListParams): PureeLog {
    /**
     * This tag is written beside params but is left out of equality, since it is the same for
     * every instance.
     */
    @SerializedName("type") private val type: String = "activity_list"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityListLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "ActivityListLogs(params=$params)"
    }

    class ActivityListParams(
        @SerializedName("activity_type")
        private val activityType: String
    ) {
        /**
         * Always "click", so only activityType tells two params apart.
         */
        @SerializedName("event")
        private val event: String = "click"

        /**
         * Never assigned, and left out of equals, hashCode and toString.
         */
        @SerializedName("test")
        private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActivityListParams) return false

            if (event != other.event) return false
            if (activityType != other.activityType) return false

            return true
        }

        /**
         * Example: with h as the hash of "click", the result is 31 * h + activityType.hashCode(),
         * wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + activityType.hashCode()
            return result
        }

        override fun toString(): String {
            return "Params(event=$event, activityType=$activityType)"
        }
    }
}
