/*
 * Lazily places a single native express ad view into a feed row and exposes it afterwards.
 */
package com.bratetra.alrovio.kotlin

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.NativeExpressAdView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.FeedRowAdmobNativeAdBinding

fun FeedRowAdmobNativeAdBinding.initializeAdView(width: Int) {
    // It only builds a view when the container is empty, so rebinding a row reuses its first ad
    // view.
    if (adViewContainer.childCount <= 0) {
        val context = root.context
        // Integer division truncates first, so width 1080 gives 864 and width 15 gives 8.
        val height = width / 10 * 8

        val adView = NativeExpressAdView(context)
        adView.setAdSize(AdSize(width.toDp(context), height.toDp(context)))
        adView.setAdUnitId(context.getString(R.string.admob_ads_id_for_feed))
        adViewContainer.addView(adView)
    }
}

/**
 * Casts the first child, so initializeAdView must already have run for this row.
 */
val FeedRowAdmobNativeAdBinding.adView: NativeExpressAdView
    get() = adViewContainer.getChildAt(0) as NativeExpressAdView
