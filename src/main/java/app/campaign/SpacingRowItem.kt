/*
 * Groupie spacing row that paints its root view white on every bind; the binding must be a
 * SingleViewBinding or the cast throws.
 */
package app.campaign

import com.bratetra.alrovio.R
import app.binding.SingleViewBinding
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

class SpacingRowItem : BindableItem<ViewDataBinding>() {
    /**
     * A color resource id, not a color value; bind resolves it through the root view's context.
     */
    val backgroundColor = android.R.color.white

    override fun getLayout() = R.layout.row_spacing_item
    override fun bind(binding: ViewDataBinding, position: Int) {
        val spacingItemBinding = binding as SingleViewBinding
        spacingItemBinding.run {
            root.setBackgroundColor(root.context.getColor(backgroundColor))
        }
    }
}
