package app.analytics

import com.cookpad.puree.PureeLog as LogEntry
import com.google.gson.annotations.SerializedName

data class ShareDialogLogs(@SerializedName("params")
                           private val params: Params) : LogEntry {
    @SerializedName("type")
    private val type = "share_dialog"

    /**
     * Private so only sendTo varies; every log is event "click" with share_type "question_detail".
     */
    data class Params private constructor(@SerializedName("event")
                                          private val event: String,
                                          @SerializedName("share_type")
                                          private val shareType: String,
                                          @SerializedName("send_to")
                                          private val sendTo: String) {
        // Event and share type are fixed for this log
        constructor(sendTo: String) : this("click", "question_detail", sendTo)

        /**
         * Never assigned here, so it stays null unless set by reflection.
         */
        @SerializedName("test")
        private val test: String? = null
    }
}
