package app.analytics

import json.SerializedName
import logging.AnalyticsEvent

/**
 * Same params as DisagreeAboutDialogEventLogs, sent under type "confirmDisagree" instead.
 */
data class DisagreeConfirmEventLogs(
    @SerializedName("params") val params: Params,
) : AnalyticsEvent {

    @SerializedName("type")
    private val type: String = "confirmDisagree"

    data class Params(
        @SerializedName("label") val label: String,
        @SerializedName("withMinus") val withMinus: Boolean,
    ) {

        @SerializedName("test")
        private val test: String? = null
    }
}
