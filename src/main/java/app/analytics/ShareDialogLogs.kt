package app.analytics

import com.cookpad.puree.Puree
import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class ShareDialogLogs(@SerializedName("params")
                           private val params: Params) : PureeLog {
    @SerializedName("type")
    private val type = "share_dialog"

    companion object {
        // One impression of a share dialog of the given share type.
        fun imp(shareType: String) = Puree.send(ShareDialogLogs(Params("imp", shareType)))
    }

    /**
     * Private: a click log is event "click" with share_type "question_detail" and its sendTo; an
     * impression (imp) is event "imp" with the dialog's share type and no sendTo.
     */
    data class Params private constructor(@SerializedName("event")
                                          private val event: String,
                                          @SerializedName("share_type")
                                          private val shareType: String,
                                          @SerializedName("send_to")
                                          private val sendTo: String) {
        // Event and share type are fixed for this log
        constructor(sendTo: String) : this("click", "question_detail", sendTo)

        constructor(event: String, shareType: String) : this(event, shareType, "")

        /**
         * Never assigned here, so it stays null unless set by reflection.
         */
        @SerializedName("test")
        private val test: String? = null
    }
}
