package app.analytics

import tracking.Analytics

/**
 * Convenience entry point that sends a click label through the analytics pipeline.
 */
object EventLogger {
    @JvmStatic
    fun logClickEvent(label: String) {
        // Wraps the label in AdBannerDisplayLogs.Params and logs it right away through Analytics.
        Analytics.log(AdBannerDisplayLogs(AdBannerDisplayLogs.Params(label)))
    }
}
