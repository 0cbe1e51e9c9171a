/*
 * Puree log record that Gson serializes with a fixed "tab_read" type and params naming the
 * destination tab by index, type and id.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

data class TabReadEventLogs(
    @SerializedName("params") val params: Params
) : PureeLog {

    @SerializedName("type")
    private val type: String = "tab_read"

    data class Params(
        @SerializedName("to_tab_index") val toTabIndex: Int,
        @SerializedName("to_tab_type") val toTabType: String,
        @SerializedName("to_tab_id") val toTabId: Long,
    ) {

        /**
         * Always null and declared in the body, so it is not part of equals and is omitted under
         * Gson's default settings.
         */
        @SerializedName("test")
        private val test: String? = null
    }
}
