/*
 * Puree log record, serialized by Gson, that reports whether a sign-up button of a given sign-up
 * type is visible.
 */
package app.analytics2

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class SignUpButtonShowLogs(
    @SerializedName("params")
    private val params: Params,
) : PureeLog {

    @SerializedName("type")
    private val type = "sign_up_button_visibility"

    data class Params(
        @SerializedName("sign_up_type")
        private val type: String,
        @SerializedName("is_visible")
        private val isVisible: Boolean
    ) {
        /**
         * Outside the constructor, so data-class equality ignores it.
         */
        @SerializedName("test")
        private val test: String? = null
    }
}
