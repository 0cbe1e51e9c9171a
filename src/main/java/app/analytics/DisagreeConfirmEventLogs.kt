/*
 * Puree log record that Gson serializes with a fixed "confirmDisagree" type and params holding a
 * label and a withMinus flag.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

data class DisagreeConfirmEventLogs(
    @SerializedName("params") val params: Params,
) : PureeLog {

    @SerializedName("type")
    private val type: String = "confirmDisagree"

    data class Params(
        @SerializedName("label") val label: String,
        @SerializedName("withMinus") val withMinus: Boolean,
    ) {

        /**
         * Always null, so under Gson's default settings this key does not appear in the output.
         */
        @SerializedName("test")
        private val test: String? = null
    }
}
