package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

/**
 * An app event about one piece of content: FeedbackWorker sends "send_feedback" with the answer's id
 * and the feedback given (and, when one was chosen, a second one with the not-helpful detail).
 */
data class AnalyticsEvent(
    @SerializedName("params") val params: Params
) : PureeLog {

    data class Params(
        @SerializedName("action") val action: String,
        @SerializedName("content_id") val contentId: Long? = null,
        @SerializedName("label") val label: String? = null
    )
}
