package app.analytics

import com.cookpad.puree.PureeLog as AnalyticsEvent
import com.google.gson.annotations.SerializedName as b_2

data class ReviewSupportEventLogs(
    @b_2("params") val params: Params
) : AnalyticsEvent {
    /**
     * The type is fixed as "review_not_good" for every instance.
     */
    @b_2("type") val type = "review_not_good"

    data class Params(
        @b_2("action") val action: String
    ) {
        /**
         * Always null in the class body.
         */
        @b_2("test")
        val test: String? = null
    }
}
