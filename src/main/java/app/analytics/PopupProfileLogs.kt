/*
 * Describes a profile-popup event as a Puree log with the fixed type "popup_profile". Its Params
 * record the event name and where the popup was opened from.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class PopupProfileLogs(@SerializedName("params")
                            private val params: Params) : PureeLog {

    @SerializedName("type")
    private val type = "popup_profile"

    data class Params(@SerializedName("event")
                      private val event: String,
                      @SerializedName("open_from")
                      private val openFrom: String) {
        @SerializedName("test")
        private val test: String? = null
    }
}
