/*
 * Static how-to row that only supplies item_trek_lp_howto; bind leaves the binding untouched, so
 * the layout shows as is.
 */
package com.bratetra.alrovio.ui.treklp.item

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ItemTrekLpHowtoBinding
import xj.BindingItem

class TrekLpHowToItem : BindingItem<ItemTrekLpHowtoBinding>() {

    override fun getLayout(): Int = R.layout.item_trek_lp_howto

    override fun bind(viewBinding: ItemTrekLpHowtoBinding, position: Int) {
    }
}
