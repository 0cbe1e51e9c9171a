/*
 * A Groupie list row with the spacing layout whose root is painted white each time it is bound.
 */
package app.feed3

import androidx.core.content.ContextCompat
import app.binding.SingleViewBinding
import com.bratetra.alrovio.R
import com.xwray.groupie.databinding.BindableItem

class SpacingItem : BindableItem<SingleViewBinding>() {

    val backgroundColor = android.R.color.white

    override fun getLayout(): Int {
        return R.layout.row_spacing_item
    }

    override fun bind(binding: SingleViewBinding, position: Int) {
        val root = binding.root
        // Repainted on every bind, so a recycled view always ends up white.
        root.setBackgroundColor(ContextCompat.getColor(root.context, backgroundColor))
    }
}
