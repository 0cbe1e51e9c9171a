/*
 * Static voice row that only supplies item_trek_lp_voice; bind leaves the binding untouched, so
 * the layout shows as is.
 */
package com.bratetra.alrovio.ui.treklp.item

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ItemTrekLpVoiceBinding
import xj.BindingItem

class TrekLpVoiceItem : BindingItem<ItemTrekLpVoiceBinding>() {

    override fun getLayout(): Int = R.layout.item_trek_lp_voice

    override fun bind(viewBinding: ItemTrekLpVoiceBinding, position: Int) {
    }
}
