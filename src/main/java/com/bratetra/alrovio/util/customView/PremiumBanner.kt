/*
 * Shows a clickable premium banner whose images, background and text come from one of three
 * variants picked at random for each instance. Each constructor calls init, which inflates the
 * banner layout, adds it as a child and then fills it through makeBanner. The stored variant also
 * decides which Flurry event sendClickEventToFlurry logs, so the event always matches what the
 * user saw.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.R
import java.util.Random

class PremiumBanner : RelativeLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    // Picked at random once per banner instance
    private val bannerType by lazy { Random().nextInt(BANNER_KINDS) }

    private fun init(context: Context) {
        // Inflation must come first, because makeBanner looks up ribbonImg, iconImg, banner and
        // premiumDescription among the views added here.
        addView(inflate(context, R.layout.layout_premium_banner, null))
        isClickable = true
        makeBanner(context)
    }

    companion object {
        /**
         * Must equal the number of BANNER_ values: with 4, a draw of 3 would match no branch,
         * leaving the layout's default look and logging no event.
         */
        const val BANNER_KINDS = 3
        const val BANNER_AUDIO = 0
        const val BANNER_BOOKMARKS = 1
        const val BANNER_PRIORITY = 2
    }

    private fun makeBanner(context: Context) {
        when (bannerType) {
            BANNER_AUDIO -> {
                findViewById<ImageView>(R.id.ribbonImg).setImageResource(R.drawable.bn_p_audio_ribon)
                findViewById<ImageView>(R.id.iconImg).setImageResource(R.drawable.bn_p_audio_icon)
                findViewById<RelativeLayout>(R.id.banner).setBackgroundResource(R.drawable.bn_p_audio_bg)
                findViewById<TextView>(R.id.premiumDescription).text = context.getString(R.string.banner_audio)
            }
            BANNER_BOOKMARKS -> {
                findViewById<ImageView>(R.id.ribbonImg).setImageResource(R.drawable.bn_p_bookmark_ribon)
                findViewById<ImageView>(R.id.iconImg).setImageResource(R.drawable.bn_p_bookmark_icon)
                findViewById<RelativeLayout>(R.id.banner).setBackgroundResource(R.drawable.bn_p_bookmark_bg)
                findViewById<TextView>(R.id.premiumDescription).text = context.getString(R.string.banner_bookmarks)
            }
            BANNER_PRIORITY -> {
                findViewById<ImageView>(R.id.ribbonImg).setImageResource(R.drawable.bn_p_priority_ribon)
                findViewById<ImageView>(R.id.iconImg).setImageResource(R.drawable.bn_p_priority_icon)
                findViewById<RelativeLayout>(R.id.banner).setBackgroundResource(R.drawable.bn_p_priority_bg)
                findViewById<TextView>(R.id.premiumDescription).text = context.getString(R.string.banner_prior)
            }
        }
    }

    /**
     * Callers must invoke this themselves on click; no click listener is set in this class.
     */
    fun sendClickEventToFlurry() {
        when (bannerType) {
            BANNER_AUDIO -> {
                FlurryAgent.logEvent("clickBannerAudio")
            }
            BANNER_BOOKMARKS -> {
                FlurryAgent.logEvent("clickBannerBookmarks")
            }
            BANNER_PRIORITY -> {
                FlurryAgent.logEvent("clickBannerPriority")
            }
        }
    }
}
