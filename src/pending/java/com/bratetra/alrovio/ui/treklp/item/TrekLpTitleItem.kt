/*
 * Static title row that only supplies item_trek_lp_title; bind leaves the binding untouched, so
 * the layout shows as is.
 */
package com.bratetra.alrovio.ui.treklp.item

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ItemTrekLpTitleBinding
import xj.BindingItem

class TrekLpTitleItem : BindingItem<ItemTrekLpTitleBinding>() {

    override fun getLayout(): Int = R.layout.item_trek_lp_title

    override fun bind(viewBinding: ItemTrekLpTitleBinding, position: Int) {
    }
}
