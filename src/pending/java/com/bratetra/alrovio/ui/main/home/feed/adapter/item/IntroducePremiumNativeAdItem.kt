/*
 * A feed row that invites the user to premium. Binding copies the stored priority-question flag
 * into the layout binding and makes the whole row clickable. The flag changes through update, and
 * clicks go to whatever Listener was last given to setListener.
 */
package com.bratetra.alrovio.ui.main.home.feed.adapter.item

import com.c.a.a.a_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowFeedIntroducePremiumNativeAdBinding

class IntroducePremiumNativeAdItem : a_2<RowFeedIntroducePremiumNativeAdBinding>() {
    private var listener: Listener? = null

    private var hasPriorityQuestion = false

    override fun bind(binding: RowFeedIntroducePremiumNativeAdBinding, position: Int) {
        // Each bind reads the field, so a value stored by update shows on the next bind.
        binding.hasPriorityQuestion = hasPriorityQuestion
        binding.root.setOnClickListener {
            // With no listener set, a click on the row does nothing.
            listener?.also { nonNullListener ->
                nonNullListener.onClickPremiumNativeAd()
                return@setOnClickListener
            }
        }
    }

    override fun getLayout(): Int = R.layout.row_feed_introduce_premium_native_ad

    fun update(hasPriorityQuestion: Boolean) {
        // The flag is stored before notifyChanged, so any rebind started from there reads the new
        // value.
        this.hasPriorityQuestion = hasPriorityQuestion
        notifyChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onClickPremiumNativeAd()
    }
}
