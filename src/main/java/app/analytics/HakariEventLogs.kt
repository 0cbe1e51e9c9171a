package app.analytics

import com.cookpad.puree.PureeLog as AnalyticsEvent
import com.google.gson.annotations.SerializedName as b_2

data class HakariEventLogs(
    @b_2("params") val params: Params
) : AnalyticsEvent {
    @b_2("type") val type = "hakari"

    data class Params(
        @b_2("keyword") val keyword: String,
        @b_2("meta_data")val metaData: String?
    ) {
        /**
         * Always null, and outside the generated equals.
         */
        @b_2("test")
        val test: String? = null
    }
}
