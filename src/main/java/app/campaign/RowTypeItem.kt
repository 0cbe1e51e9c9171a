/*
 * Groupie row whose layout comes from its integer type: 0 to 11 map to fixed layouts and any other
 * value falls back to user voice type B. Only type 8 does work in bind, where the binding must be
 * an AnswerCountBinding or the cast throws.
 */
package app.campaign

import com.bratetra.alrovio.R
import app.binding.AnswerCountBinding
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

class RowTypeItem(val type: Int) : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int {
        return when(type) {
            0 -> R.layout.row_section_spacing_item
            1 -> R.layout.row_normal_section_header
            2 -> R.layout.row_priority_section_header
            3 -> R.layout.row_second_opinion_offer
            4 -> R.layout.row_unreliable_section_header
            5 -> R.layout.row_lp_ai_answer_header
            6 -> R.layout.row_comparison_table_header
            7 -> R.layout.row_lp_feature_header
            8 -> R.layout.row_lp_graph
            9 -> R.layout.row_lp_qa
            10 -> R.layout.row_lp_spacing
            11 -> R.layout.row_lp_user_voice_type_a
            else -> R.layout.row_lp_user_voice_type_b
        }
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        // Every other type leaves the binding untouched.
        if (type == 8) {
            val graphBinding = binding as AnswerCountBinding
            // Marks the bound variable as changed and schedules a rebind
            synchronized(graphBinding) {
                // The OR runs under the binding's own lock so it does not interleave with other
                // flag updates on that binding.
                graphBinding.mDirtyFlags = graphBinding.mDirtyFlags or 1L
            }
            graphBinding.notifyPropertyChanged(44)
            graphBinding.requestRebind()
        }
    }
}
