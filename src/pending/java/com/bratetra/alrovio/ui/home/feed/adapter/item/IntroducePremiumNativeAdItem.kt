/*
 * Binds a feed row that promotes premium membership, showing a fixed user name and ticket image
 * and forwarding taps to a listener. Each bind reports to the listener until one report succeeds,
 * and the listener's Boolean answer decides whether later binds report again.
 */
package com.bratetra.alrovio.ui.home.feed.adapter.item

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowFeedIntroducePremiumNativeAdBinding
import com.bratetra.alrovio.util.extension.visible

import d.A.a.a.a_2

class IntroducePremiumNativeAdItem : a_2<RowFeedIntroducePremiumNativeAdBinding>() {

    interface Listener {
        /**
         * タップ時の処理
         */
        fun onClickPremiumNativeAd()

        /**
         * バインド時に呼ばれる。戻り値は isSendOnBind に保持される
         */
        fun onBindIntroducePremiumNativeAdItem(): Boolean
    }

    private var listener: Listener? = null

    /**
     * Once true, later binds stop calling onBindIntroducePremiumNativeAdItem.
     */
    var isSendOnBind = false

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getLayout() = R.layout.row_feed_introduce_premium_native_ad

    override fun bind(binding: RowFeedIntroducePremiumNativeAdBinding, position: Int) {
        binding.root.setOnClickListener {
            listener?.onClickPremiumNativeAd()
        }
        binding.patternCLayout.visible()
        binding.userName.setText(R.string.feed_prior_fukidashiC_username)
        binding.userImage.setImageResource(R.drawable.ticket)

        // 未送信の場合のみ通知する
        if (!isSendOnBind) {
            // With no listener set, the elvis operator falls back to true, so no report is
            // attempted on later binds.
            isSendOnBind = listener?.onBindIntroducePremiumNativeAdItem() ?: true
        }
    }
}
