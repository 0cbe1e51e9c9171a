/*
 * Models share-related events that all use the fixed log type "share_button". The params field is
 * typed by the ShareEventParams interface, so one log object can carry any of three records: a
 * click on a question, a permission check result, or a screenshot of a named screen. Each record
 * sets its own event name through its public constructor.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class ShareButtonLogs(@SerializedName("params")
                           private val params: ShareEventParams) : PureeLog {
    @SerializedName("type")
    private val type = "share_button"

    /**
     * The primary constructor is private, so callers supply only the question id and cannot set
     * another event name.
     */
    data class Params private constructor(@SerializedName("event")
                                          private val event: String,
                                          @SerializedName("question_id")
                                          private val questionId: Long) : ShareEventParams {
        // The event name is fixed for this log
        constructor(questionId: Long) : this("click", questionId)

        @SerializedName("test")
        private val test: String? = null
    }

    /**
     * As with Params, the private primary constructor leaves only isGranted to the caller, so
     * event is always permission_check.
     */
    data class PermissionParams private constructor(@SerializedName("event")
                                                    private val event: String,
                                                    @SerializedName("is_granted")
                                                    private val isGranted: Boolean) : ShareEventParams {
        // The event name is fixed for this log
        constructor(isGranted: Boolean) : this("permission_check", isGranted)

        @SerializedName("test")
        private val test: String? = null
    }

    /**
     * Serialized as event screenshot together with the screen_name the caller passes in.
     */
    data class ScreenshotParams private constructor(@SerializedName("event")
                                                    private val event: String,
                                                    @SerializedName("screen_name")
                                                    private val screenName: String) : ShareEventParams {
        // The event name is fixed for this log
        constructor(screenName: String) : this("screenshot", screenName)

        @SerializedName("test")
        private val test: String? = null
    }
}
