/*
 * Footer row whose bind attaches one callback to the termsOfTrek view and another to the asct view
 * on each bind. Unlike the course rows, it has no unbind override, so the listeners stay set.
 */
package com.bratetra.alrovio.ui.treklp.item

import android.view.View
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ItemTrekLpFooterBinding
import xj.BindingItem

class TrekLpFooterItem(private val onClickTermsOfTrek: (View) -> Unit, private val onClickAsct: (View) -> Unit) : BindingItem<ItemTrekLpFooterBinding>() {

    override fun getLayout(): Int = R.layout.item_trek_lp_footer

    override fun bind(viewBinding: ItemTrekLpFooterBinding, position: Int) {
        viewBinding.termsOfTrek.setOnClickListener(onClickTermsOfTrek)
        viewBinding.asct.setOnClickListener(onClickAsct)
    }
}
