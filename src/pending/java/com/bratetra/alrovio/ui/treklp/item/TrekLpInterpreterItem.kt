/*
 * Static interpreter row that only supplies item_trek_lp_interpreter; bind leaves the binding
 * untouched, so the layout shows as is.
 */
package com.bratetra.alrovio.ui.treklp.item

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ItemTrekLpInterpreterBinding
import xj.BindingItem

class TrekLpInterpreterItem : BindingItem<ItemTrekLpInterpreterBinding>() {

    override fun getLayout(): Int = R.layout.item_trek_lp_interpreter

    override fun bind(viewBinding: ItemTrekLpInterpreterBinding, position: Int) {
    }
}
