package app.analytics2

import com.cookpad.puree.PureeLog as LogEntry
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The outer "type" is fixed. The nested Params type is serialized as "sign_up_type".
 */
data class SignUpButtonShowLogs(
    @JsonName("params")
    private val params: Params,
) : LogEntry {

    @JsonName("type")
    private val type = "sign_up_button_visibility"

    data class Params(
        @JsonName("sign_up_type")
        private val type: String,
        @JsonName("is_visible")
        private val isVisible: Boolean
    ) {
        @JsonName("test")
        private val test: String? = null
    }
}
