/*
 * Static FAQ row that only supplies item_trek_lp_faq; bind sets nothing on the binding.
 */
package com.bratetra.alrovio.ui.treklp.item

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ItemTrekLpFaqBinding
import xj.BindingItem

class TrekLpFaqItem : BindingItem<ItemTrekLpFaqBinding>() {

    override fun getLayout(): Int = R.layout.item_trek_lp_faq

    override fun bind(viewBinding: ItemTrekLpFaqBinding, position: Int) {
    }
}
