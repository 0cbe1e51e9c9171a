package app.analytics

import tracking.AnalyticsEvent
import vh.b_2

data class GoogleTranslateLimitationLogs(
    @b_2("params") var params: Params
) : AnalyticsEvent {
    /**
     * The type stays null until a caller assigns it.
     */
    @b_2("type") var type: String? = null

    data class Params(
        @b_2(value = "screen_name") var screenName: String
    ) {
        /**
         * Body property, so it is not part of equality.
         */
        @b_2(value = "test")
        var test: String? = null
    }
}
