/*
 * Loads a medium-rectangle ad into a PublisherAdView, then puts that view into a given container.
 * loadAd suspends until the listener reports the outcome and returns true on load or false on
 * failure. showAd does nothing while adView is null, so it only has an effect after loadAd has
 * run.
 */
package com.bratetra.alrovio.util.ad

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AdLoaderFluct(val unitId: String) : AdLoaderInterface {

    var adView: PublisherAdView? = null

    override suspend fun loadAd(context: Context?): Boolean {
        return suspendCancellableCoroutine { continuation ->
            adView = PublisherAdView(context).apply {
                setAdSizes(AdSize.MEDIUM_RECTANGLE)
                adUnitId = unitId
                adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        // The isActive check means only the first outcome resumes the coroutine.
                        // It also skips a cancelled continuation, because resuming one twice
                        // throws.
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                }
                loadAd(PublisherAdRequest.Builder().build())
            }
        }
    }

    override fun showAd(parent: ViewGroup) {
        // A View can have only one parent, so it is detached from any earlier container before
        // addView.
        adView?.also { view ->
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            parent
                .apply { removeAllViews() }
                .addView(view)
        }
    }
}
