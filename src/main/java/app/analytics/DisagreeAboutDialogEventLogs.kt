/*
 * Puree log record that Gson serializes with a fixed "aboutDisagree" type and params holding a
 * label and a withMinus flag.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

data class DisagreeAboutDialogEventLogs(
    @SerializedName("params") val params: Params,
) : PureeLog {

    /**
     * Declared in the body rather than the constructor, so it is not part of the data class's
     * equals, hashCode or copy.
     */
    @SerializedName("type")
    private val type: String = "aboutDisagree"

    data class Params(
        @SerializedName("label") val label: String,
        @SerializedName("withMinus") val withMinus: Boolean,
    ) {

        @SerializedName("test")
        private val test: String? = null
    }
}
