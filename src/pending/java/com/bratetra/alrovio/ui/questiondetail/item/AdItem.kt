/*
 * List item for an ad row. It uses the row_ad_area layout and hands each bound row to the given
 * AdRules.
 */
package com.bratetra.alrovio.ui.questiondetail.item

import com.c.a.a.a_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowAdAreaBinding
import com.bratetra.alrovio.util.ad.AlroVioAdListener
import com.bratetra.alrovio.util.ad.rule.AdRules

class AdItem(val adRules: AdRules, val alroVioAdListener: AlroVioAdListener) : a_2<RowAdAreaBinding>() {
    override fun bind(binding: RowAdAreaBinding, position: Int) {
        // Runs on every bind, so a rebound row calls start again with its own context, native ad
        // view and listener.
        adRules.start(binding.root.context, binding.feedRowNativeAd, alroVioAdListener)
    }

    override fun getLayout(): Int = R.layout.row_ad_area
}
