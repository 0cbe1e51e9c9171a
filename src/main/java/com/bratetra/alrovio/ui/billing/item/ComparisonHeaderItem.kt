package com.bratetra.alrovio.ui.billing.item

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowLpComparisonHeaderBinding

import com.xwray.groupie.databinding.BindableItem

/**
 * Static header row; the layout needs no per-row data, so bind does nothing.
 */
class ComparisonHeaderItem : BindableItem<RowLpComparisonHeaderBinding>() {
    override fun getLayout() = R.layout.row_lp_comparison_header

    override fun bind(binding: RowLpComparisonHeaderBinding, position: Int) {
    }
}
