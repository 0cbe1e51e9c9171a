/*
 * List row for the business-course section that inflates item_trek_lp_business and forwards its
 * button clicks to the supplied callback.
 */
package com.bratetra.alrovio.ui.treklp.item

import android.view.View
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ItemTrekLpBusinessBinding
import xj.BindingHolder
import xj.BindingItem

class TrekLpBusinessCourseItem(private val onClickButton: (View) -> Unit) : BindingItem<ItemTrekLpBusinessBinding>() {

    override fun getLayout(): Int = R.layout.item_trek_lp_business

    override fun bind(viewBinding: ItemTrekLpBusinessBinding, position: Int) {
        viewBinding.button.setOnClickListener(onClickButton)
    }

    override fun unbind(holder: BindingHolder<ItemTrekLpBusinessBinding>) {
        super.unbind(holder)
        // Clearing the listener on unbind stops a recycled view from keeping this item's callback.
        holder.binding.button.setOnClickListener(null)
    }
}
