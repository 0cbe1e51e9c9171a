package app.analytics

import com.cookpad.puree.PureeLog as AnalyticsEvent
import com.google.gson.annotations.SerializedName as b_2

/**
 * Logs of the support dialog that follows a "not good" answer to the review reminder: its
 * impression, the contact-form button and closing.
 */
data class ReviewSupportEventLogs(
    @b_2("params") val params: ReviewSupportEventParams
) : AnalyticsEvent {
    @b_2("type") val type = "review_support"

    data class ReviewSupportEventParams(
        @b_2("action") val action: String
    )
}
