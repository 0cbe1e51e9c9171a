/*
 * List row for the IT-course section that inflates item_trek_lp_it and forwards its button clicks
 * to the supplied callback.
 */
package com.bratetra.alrovio.ui.treklp.item

import android.view.View
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ItemTrekLpItBinding
import xj.BindingHolder
import xj.BindingItem

class TrekLpItCourseItem(private val onClickButton: (View) -> Unit) : BindingItem<ItemTrekLpItBinding>() {

    override fun getLayout(): Int = R.layout.item_trek_lp_it

    override fun bind(viewBinding: ItemTrekLpItBinding, position: Int) {
        viewBinding.button.setOnClickListener(onClickButton)
    }

    override fun unbind(holder: BindingHolder<ItemTrekLpItBinding>) {
        super.unbind(holder)
        // Clearing the listener on unbind stops a recycled view from keeping this item's callback.
        holder.binding.button.setOnClickListener(null)
    }
}
