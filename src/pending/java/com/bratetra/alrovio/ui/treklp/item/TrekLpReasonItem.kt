/*
 * Static reason row that only supplies item_trek_lp_reason; bind leaves the binding untouched, so
 * the layout shows as is.
 */
package com.bratetra.alrovio.ui.treklp.item

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ItemTrekLpReasonBinding
import xj.BindingItem

class TrekLpReasonItem : BindingItem<ItemTrekLpReasonBinding>() {

    override fun getLayout(): Int = R.layout.item_trek_lp_reason

    override fun bind(viewBinding: ItemTrekLpReasonBinding, position: Int) {
    }
}
