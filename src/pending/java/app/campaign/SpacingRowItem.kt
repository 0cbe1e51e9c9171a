package app.campaign

import com.bratetra.alrovio.R
import databinding.RowSpacingItemBinding
import listitem.BaseListItem
import w5.i_2

class SpacingRowItem : BaseListItem() {
    val backgroundColor = android.R.color.white

    override fun getLayoutId() = R.layout.row_spacing_item
    override fun bind(binding: i_2, position: Int) {
        val spacingItemBinding = binding as RowSpacingItemBinding
        spacingItemBinding.run {
            // The color resource is resolved through the view's context, so the current theme
            // applies.
            e.setBackgroundColor(e.context.getColor(backgroundColor))
        }
    }
}
