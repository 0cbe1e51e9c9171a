/*
 * A RelativeLayout that, at construction, inflates one of three ad layouts into itself, chosen by
 * the remote-config ad provider and a feed or detail type, then fills that layout when setNativeAd
 * is called. The type comes from a constructor argument or from the NativeAdCompat styleable
 * attribute, and any value other than 0 or 1 throws. setNativeAd picks a Facebook or AdMob setup
 * routine from the runtime class of the inflated binding. Facebook click and close events go to
 * the optional AdClickListener, which the callbacks read only when they fire.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.AdRequest
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.RemoteConfigManager
import com.bratetra.alrovio.RemoteConfigManager.AdsProvider
import com.bratetra.alrovio.databinding.FeedRowAdmobNativeAdBinding
import com.bratetra.alrovio.databinding.FeedRowFacebookNativeAdBinding
import com.bratetra.alrovio.databinding.QuestionDetailAdmobNativeAdBinding
import com.bratetra.alrovio.kotlin.getAdView
import com.bratetra.alrovio.kotlin.initializeAdView

class NativeAdCompat : RelativeLayout {
    /**
     * Programmatic creation needs an explicit TYPE_FEED or TYPE_DETAIL; any other integer throws
     * IllegalArgumentException before anything is inflated.
     */
    constructor(context: Context, type: Int) : super(context) {
        if (type == TYPE_DETAIL || type == TYPE_FEED) {
            adView = initAdView(type)
        } else {
            throw IllegalArgumentException("must be set type attribute")
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        adView = initAdView(getAdsType(context, attrs))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        adView = initAdView(getAdsType(context, attrs))

    }

    /**
     * Reads index 0 of the NativeAdCompat styleable with a default of -1, so a missing attribute
     * yields -1 and throws IllegalStateException; a null AttributeSet throws NullPointerException
     * first.
     */
    private fun getAdsType(context: Context, attrs: AttributeSet?): Int {
        if (attrs == null) throw NullPointerException("AttributeSet is must not  be null")

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NativeAdCompat)
        val adType = typedArray.getInt(0, -1)

        if (adType == TYPE_DETAIL || adType == TYPE_FEED) {
            typedArray.recycle()
            return adType
        } else {
            throw IllegalStateException("must be set type attribute")
        }
    }

    /**
     * Assigned exactly once by whichever constructor runs; its concrete binding class later
     * decides which setup routine setNativeAd uses.
     */
    private val adView: ViewDataBinding
    /**
     * With the FACEBOOK provider the type is not consulted and the Facebook feed-row layout is
     * always used; with ADMOB, TYPE_FEED gives the feed layout and any other type gives the
     * question-detail layout. Each is inflated with attachToRoot true, so it becomes a child of
     * this view.
     */
    private fun initAdView(type: Int): ViewDataBinding {
        return when (RemoteConfigManager.getAdsProviderConfig()) {
            AdsProvider.FACEBOOK -> {
                DataBindingUtil.inflate<FeedRowFacebookNativeAdBinding>(
                        LayoutInflater.from(context),
                        R.layout.feed_row_facebook_native_ad,
                        this,
                        true)
            }
            AdsProvider.ADMOB -> {
                if (type == TYPE_FEED) {
                    FeedRowAdmobNativeAdBinding.inflate(
                            LayoutInflater.from(context),
                            this,
                            true)
                } else {
                    DataBindingUtil.inflate<QuestionDetailAdmobNativeAdBinding>(
                            LayoutInflater.from(context),
                            R.layout.question_detail_admob_native_ad,
                            this,
                            true)
                }
            }
        }
    }

    /**
     * While null, ad clicks and close taps are silently ignored.
     */
    private var listener: AdClickListener? = null
    fun setClickListener(listener: AdClickListener) {
        this.listener = listener
    }

    interface AdClickListener {
        fun onClickNativeAdAction()
        fun onClickNativeAdClose()
    }

    companion object {
        private const val TYPE_FEED = 0
        private const val TYPE_DETAIL = 1
    }


    /**
     * Call after construction; shouldDisplay false hides the ad in every branch.
     */
    fun setNativeAd(shouldDisplay: Boolean) {
        if (adView is FeedRowFacebookNativeAdBinding) {
            setFacebookNativeAdForDetail(adView, shouldDisplay)
        } else if (adView is QuestionDetailAdmobNativeAdBinding) {
            setAdmobNativeAdForDetail(adView, shouldDisplay)
        } else if (adView is FeedRowAdmobNativeAdBinding) {
            setAdmobNativeAdForFeed(adView, shouldDisplay)
        } else {
            this.visibility = View.GONE
        }
    }

    private fun setFacebookNativeAdForDetail(binding: FeedRowFacebookNativeAdBinding, shouldDisplay: Boolean) {
        if (shouldDisplay) {
            // Uses an ad object held by the app controller rather than creating one, so a null ad
            // hides this view instead of loading anything.
            val nativeAd: NativeAd? = AppController.getInstance().getFacebookNativeAdForDetail().getAd()
            if (nativeAd == null) {
                visibility = View.GONE
                return
            }

            visibility = View.VISIBLE
            val adListener: AdListener = object : AdListener {
                override fun onError(ad: Ad?, error: AdError) {
                    binding.root.visibility = View.GONE
                }

                override fun onAdLoaded(ad: Ad?) {
                    // The shared ad may still be bound to a view from an earlier call, so it is
                    // unregistered before being bound to this binding.
                    nativeAd.unregisterView()
                    NativeAd.downloadAndDisplayImage(nativeAd.adIcon, binding.iconForAd as ImageView)
                    NativeAd.downloadAndDisplayImage(nativeAd.adCoverImage, binding.imageForAd)
                    binding.titleForAd.text = nativeAd.adTitle
                    binding.subtitleForAd.text = nativeAd.adSubtitle
                    binding.bodyForAd.text = nativeAd.adBody
                    binding.socialContextForAd.text = nativeAd.adSocialContext
                    binding.actionForAd.text = nativeAd.adCallToAction
                    val clickableViews = ArrayList<View>()
                    clickableViews.add(binding.iconForAd)
                    clickableViews.add(binding.actionForAd)
                    clickableViews.add(binding.contentContainer)
                    // Icon, action button and content container become clickable, and the SDK
                    // reports those clicks through onAdClicked.
                    nativeAd.registerViewForInteraction(binding.root, clickableViews)
                    binding.closeForAd.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (listener != null) {
                                listener!!.onClickNativeAdClose()
                            }
                        }
                    })
                    binding.root.visibility = View.VISIBLE
                }

                override fun onAdClicked(ad: Ad?) {
                    if (listener != null) {
                        listener!!.onClickNativeAdAction()
                    }
                }
            }

            nativeAd.setAdListener(adListener)
            // An ad that is already loaded is bound at once by calling onAdLoaded directly with a
            // null ad argument; otherwise loadAd fetches it with all media cached and the callback
            // fires later.
            if (!nativeAd.isAdLoaded) {
                nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL)
            } else {
                adListener.onAdLoaded(null)
            }
        } else {
            visibility = View.GONE
        }
    }

    private fun setAdmobNativeAdForDetail(binding: QuestionDetailAdmobNativeAdBinding, shouldDisplay: Boolean) {
        // The request comes from the app controller and is fetched even when the ad is hidden.
        val adRequest: AdRequest = AppController.getInstance().getAdmobAdRequest()

        if (shouldDisplay) {
            visibility = View.VISIBLE
            binding.root.visibility = View.VISIBLE

            // A load failure hides only the inflated root, while this container stays VISIBLE from
            // the step above.
            binding.adView.setAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    binding.root.visibility = View.GONE
                }
            })

            binding.adView.loadAd(adRequest)
        } else {
            binding.root.visibility = View.GONE
        }
    }

    /**
     * Unlike the detail variant, this hides the whole container on failure and defers loading
     * until the view has a width.
     */
    private fun setAdmobNativeAdForFeed(binding: FeedRowAdmobNativeAdBinding, shouldDisplay: Boolean) {
        val adRequest: AdRequest = AppController.getInstance().getAdmobAdRequest()

        if (shouldDisplay) {
            visibility = View.VISIBLE

            // The ad view is sized from this view's width, so wait for the first layout pass
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Width is this view's measured width in pixels from the layout pass that
                    // triggered the callback.
                    binding.initializeAdView(width)

                    binding.getAdView().setAdListener(object : com.google.android.gms.ads.AdListener() {
                        override fun onAdFailedToLoad(errorCode: Int) {
                            super.onAdFailedToLoad(errorCode)
                            visibility = View.GONE
                        }
                    })

                    binding.getAdView().loadAd(adRequest)
                    // Removing the listener inside its own callback keeps initialization and
                    // loadAd to a single run; without it, every later layout pass would rebuild
                    // the ad view and request again.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        } else {
            // Hides the whole container here, whereas the detail variant hides only the inflated
            // root.
            visibility = View.GONE
        }
    }
}
