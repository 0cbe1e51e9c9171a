package app.analytics

import com.cookpad.puree.PureeLog as AnalyticsEvent
import com.google.gson.annotations.SerializedName as b_2

data class GlobalPremiumLeadLogs(
    @b_2("params") var params: Params
) : AnalyticsEvent {
    /**
     * The type starts as null and stays mutable, unlike events that fix it inline.
     */
    @b_2("type") var type: String? = null

    data class Params(
        @b_2("event") var event: String,
        @b_2("revival_count") var revivalCount: Int = 0,
        @b_2("feature") var feature: String? = null,
    ) {
        @b_2(value = "test")
        var test: String? = null
    }
}
