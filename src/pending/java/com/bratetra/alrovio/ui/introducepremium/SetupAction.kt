/*
 * Prepares the premium screen: shows progress, waits for SKU details, then sets up the web view;
 * any exception shows a generic error toast and hides progress.
 */
package com.bratetra.alrovio.ui.introducepremium

import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.extension.async
import com.bratetra.alrovio.kotlin.showToast
class SetupAction(private val fragment: IntroducePremiumFragment) {
    suspend fun execute() {
        try {
            fragment.startProgress()
            // Waiting here means the web view is initialized only after SKU details are loaded.
            async { fragment.getSkuDetails() }.await()
            fragment.run {
                fragment.initWebView(binding.webView)
            }
        } catch (e: Exception) {
            fragment.showToast(R.string.error_common_message)
            fragment.stopProgress()
        }
    }
}
