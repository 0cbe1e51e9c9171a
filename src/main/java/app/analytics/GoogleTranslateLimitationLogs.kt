package app.analytics

import com.cookpad.puree.PureeLog as AnalyticsEvent
import com.google.gson.annotations.SerializedName as b_2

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
