/*
 * Describes a settings event as a Puree log whose JSON carries a fixed "settings" type and params
 * holding the event name and an optional source.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class SettingsLogs(
    @SerializedName("params") private val params: Params
) : PureeLog {
    @SerializedName("type")
    private val type = "settings"

    data class Params(
        @SerializedName("event") private val event: String,
        @SerializedName("open_from") private val openFrom: String?
    ) {
        /**
         * Starts as null and is not a constructor parameter, so callers cannot set it.
         */
        @SerializedName("test")
        private val testTag: String? = null
    }
}
