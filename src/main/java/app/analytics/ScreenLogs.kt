/*
 * Logs that a screen was shown, as a Puree log that Gson serializes into a "screen" type tag and a
 * ScreenParams object.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

class ScreenLogs(@SerializedName("params") private val params: ScreenParams): PureeLog {
    @SerializedName("type") private val type: String = "screen"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "ScreenLogs(params=$params)"
    }


    /**
     * The activityType property is written to JSON under screen_name, and id is nullable.
     */
    class ScreenParams(
        @SerializedName("screen_name")
        private val activityType: String,
        @SerializedName("id")
        private val id: Long?
    ) {
        /**
         * Always "show", so equality depends only on the screen name and id.
         */
        @SerializedName("event")
        private val event: String = "show"

        /**
         * Never set, and kept out of equals, hashCode and toString.
         */
        @SerializedName("test")
        private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenParams) return false

            if (event != other.event) return false
            if (activityType != other.activityType) return false
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + activityType.hashCode()
            // A null id adds 0, so a screen with id null and one with id 0 hash alike, though
            // equals still tells them apart.
            result = 31 * result + (id?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Params(event=$event, activityType=$activityType, id=$id)"
        }
    }
}
