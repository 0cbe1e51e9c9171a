package app.campaign

import com.bratetra.alrovio.R
import app.binding.SingleViewBinding as RowSpacingItemBinding
import androidx.databinding.ViewDataBinding as i_2
import com.xwray.groupie.databinding.BindableItem as BaseListItem

class SpacingRowItem : BaseListItem<i_2>() {
    val backgroundColor = android.R.color.white

    override fun getLayout() = R.layout.row_spacing_item
    override fun bind(binding: i_2, position: Int) {
        val spacingItemBinding = binding as RowSpacingItemBinding
        spacingItemBinding.run {
            // The color resource is resolved through the view's context, so the current theme
            // applies.
            root.setBackgroundColor(root.context.getColor(backgroundColor))
        }
    }
}
