/*
 * Binds a comparison-table row by handing its position and two display flags to a
 * PremiumUserBinding, whose layout expressions render them.
 */
package app.ui.rows2

import com.bratetra.alrovio.R
import app.binding.PremiumUserBinding
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

class ComparisonTableRow(
    private val position: Int,
    private val highlighted: Boolean = false,
    private val dimmed: Boolean = false
) : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.row_comparison_table_row


    override fun bind(viewDataBinding: ViewDataBinding, pos: Int) {

        val binding = viewDataBinding as PremiumUserBinding
        binding.position = this@ComparisonTableRow.position
        // highlighted feeds the binding's selected variable and dimmed feeds expanded; the cast
        // fails if the layout's generated binding is not a PremiumUserBinding.
        binding.selected = this@ComparisonTableRow.highlighted
        binding.expanded = this@ComparisonTableRow.dimmed
    }
}
