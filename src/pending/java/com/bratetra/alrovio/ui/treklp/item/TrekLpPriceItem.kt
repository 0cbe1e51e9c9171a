/*
 * Row that shows an already formatted price string by assigning it to the layout's bound price
 * variable on each bind.
 */
package com.bratetra.alrovio.ui.treklp.item

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ItemTrekLpPriceBinding
import xj.BindingItem

class TrekLpPriceItem(val price: String) : BindingItem<ItemTrekLpPriceBinding>() {

    override fun getLayout(): Int = R.layout.item_trek_lp_price

    override fun bind(viewBinding: ItemTrekLpPriceBinding, position: Int) {
        viewBinding.price = price
    }
}
