package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName as b_2

/**
 * An app event about one piece of content: FeedbackWorker sends "send_feedback" with the answer's id
 * and the feedback given (and, when one was chosen, a second one with the not-helpful detail).
 */
data class AnalyticsEvent(
    @b_2("params") val params: Params
) : PureeLog {

    data class Params(
        @b_2("action") val action: String,
        @b_2("content_id") val contentId: Long? = null,
        @b_2("label") val label: String? = null
    )
}
