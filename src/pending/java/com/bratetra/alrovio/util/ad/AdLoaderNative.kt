/*
 * Loads a native ad by unit id. showAd inflates fanLayoutId, registers that view for interaction,
 * fills in the ad's text fields and swaps the view into the given container. loadAd suspends until
 * onAdLoaded or onError and returns true or false. The other listener callbacks are ignored. The
 * layout must contain every id looked up below; otherwise the non-null lookups fail at runtime.
 */
package com.bratetra.alrovio.util.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdIconView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.extension.visible
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AdLoaderNative(
    val unitId: String,
    val fanLayoutId: Int) : AdLoaderInterface {

    var nativeAd: NativeAd? = null

    override suspend fun loadAd(context: Context?): Boolean {
        return suspendCancellableCoroutine { continuation ->
            nativeAd = NativeAd(context, unitId).also {
                it.setAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(p0: Ad?) {
                    }

                    override fun onAdClicked(p0: Ad?) {
                    }

                    override fun onAdLoaded(ad: Ad?) {
                        // Only the first outcome resumes, and a cancelled continuation is skipped,
                        // because resuming twice throws.
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                    }

                    override fun onLoggingImpression(p0: Ad?) {
                    }

                    override fun onError(ad: Ad?, adError: AdError?) {
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                })
                it.loadAd()
            }
        }
    }

    override fun showAd(parent: ViewGroup) {
        // Does nothing if no ad was created. The layout is inflated with a null root, so the
        // attach flag has no effect and the view stays unattached until addView below.
        nativeAd?.also { nativeAd ->
            val adView = LayoutInflater.from(parent.context).inflate(fanLayoutId, null, true)

            // Unregister the previously registered view before registering the new one.
            nativeAd.unregisterView()

            val mediaView: MediaView = adView.findViewById(R.id.media_view)
            val nativeAdIcon: AdIconView = adView.findViewById(R.id.iconForAd)
            val actionButton: Button = adView.findViewById(R.id.actionForAd)
            // The icon, the content container and the action button respond to clicks, while the
            // media view is passed separately for ad media.
            val clickableViews = listOf<View>(
                nativeAdIcon,
                adView.findViewById(R.id.content_container),
                actionButton
            )
            nativeAd.registerViewForInteraction(adView, mediaView, nativeAdIcon, clickableViews)

            (adView.findViewById<View>(R.id.titleForAd) as TextView).text =
                nativeAd.adHeadline
            (adView.findViewById<View>(R.id.subtitleForAd) as TextView).text =
                nativeAd.adLinkDescription
            (adView.findViewById<View>(R.id.bodyForAd) as TextView).text = nativeAd.adBodyText
            (adView.findViewById<View>(R.id.socialContextForAd) as TextView).text =
                nativeAd.adSocialContext
            (adView.findViewById<View>(R.id.actionForAd) as TextView).text =
                nativeAd.adCallToAction
            adView.visible()

            // Each call builds a fresh view, and the container is emptied so this ad replaces
            // whatever it held.
            parent.removeAllViews()
            parent.addView(adView)
            parent.visible()
        }
    }
}
