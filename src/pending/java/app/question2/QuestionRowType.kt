/*
 * Maps an integer row type to a layout resource and checks, when a row is bound, that the binding
 * has the class that layout produces. k picks the layout and n receives the binding for it, so the
 * two when blocks must stay in step. A type whose layout yields a different binding class makes
 * the cast in n throw ClassCastException. Unlisted types, SPACING among them, fall back to the
 * section spacing layout and RootViewBinding, and only the graph row does work beyond the cast.
 */
package app.question2

import app.binding.AnswerItemBaseBinding
import app.binding.EmptyBinding2
import app.binding.EmptyBindingBase
import app.binding.EmptyPlaceholderBinding
import app.binding.PlaceholderBaseBinding
import app.binding.PlaceholderBinding
import app.binding.PlainBinding
import app.binding.ProbabilityHeaderBase
import bindings.ProbabilityHeaderBaseImpl
import app.binding.QuestionItemBaseBinding
import app.binding.RootViewBinding
import app.binding.SingleViewBinding2
import app.binding.SingleViewBinding4
import app.binding.ViewOnlyBinding
import com.bratetra.alrovio.R
import u5.i_2
import wr.a_2

class QuestionRowType(
    val rowType: Int
) : a_2<i_2>() {

    /**
     * Any value not matched, including SPACING (12) and negative numbers, returns the section
     * spacing layout.
     */
    override fun k(): Int = when (rowType) {
        NORMAL_HEADER -> R.layout.row_normal_section_header
        ADVANCED_PREMIUM_HEADER -> R.layout.row_priority_section_header
        SECOND_OPINION_OFFER -> R.layout.row_second_opinion_offer
        UNRELIABLE_HEADER -> R.layout.row_unreliable_section_header
        LP_AI_ANSWER_HEADER -> R.layout.row_lp_ai_answer_header
        LP_COMPARISON_TABLE_HEADER -> R.layout.row_comparison_table_header
        LP_FEATURE_HEADER -> R.layout.row_lp_feature_header
        LP_GRAPH_ROW -> R.layout.row_lp_graph
        LP_QA_ROW -> R.layout.row_lp_qa
        LP_SPACING -> R.layout.row_lp_spacing
        LP_VOICE_TYPE_A -> R.layout.row_lp_user_voice_type_a
        LP_VOICE_TYPE_B -> R.layout.row_lp_user_voice_type_b
        else -> R.layout.row_section_spacing_item
    }

    /**
     * Every branch except LP_GRAPH_ROW only casts the binding and discards the result, so its sole
     * effect is the type check.
     */
    override fun n(viewBinding: i_2, position: Int) {
        when (rowType) {
            SECOND_OPINION_OFFER -> {
                viewBinding as PlaceholderBaseBinding
            }
            UNRELIABLE_HEADER -> {
                viewBinding as EmptyPlaceholderBinding
            }
            LP_QA_ROW -> {
                viewBinding as SingleViewBinding4
            }
            LP_SPACING -> {
                viewBinding as ViewOnlyBinding
            }
            LP_COMPARISON_TABLE_HEADER -> {
                viewBinding as PlaceholderBinding
            }
            LP_VOICE_TYPE_A -> {
                viewBinding as AnswerItemBaseBinding
            }
            LP_VOICE_TYPE_B -> {
                viewBinding as PlainBinding
            }
            LP_AI_ANSWER_HEADER -> {
                viewBinding as QuestionItemBaseBinding
            }
            LP_FEATURE_HEADER -> {
                viewBinding as SingleViewBinding2
            }
            LP_GRAPH_ROW -> {
                val graphBinding = viewBinding as ProbabilityHeaderBase
                // Same steps as the binding's generated setter: mark dirty, notify property 44, rebind
                val graphBindingImpl = graphBinding as ProbabilityHeaderBaseImpl
                // The flag update holds the binding object's own monitor, and bit 1 is ORed in so
                // that flags already set are kept.
                synchronized(graphBindingImpl) {
                    graphBindingImpl.dirtyFlags = graphBindingImpl.dirtyFlags or 1L
                }
                graphBindingImpl.a(44)
                graphBindingImpl.n()
            }
            ADVANCED_PREMIUM_HEADER -> {
                viewBinding as EmptyBindingBase
            }
            NORMAL_HEADER -> {
                viewBinding as EmptyBinding2
            }
            else -> {
                // RootViewBinding is the class expected for the spacing layout that k returns from
                // its else branch.
                viewBinding as RootViewBinding
            }
        }

    }

    companion object {
        /**
         * NORMAL_HEADER, ADVANCED_PREMIUM_HEADER, SECOND_OPINION_OFFER, UNRELIABLE_HEADER and
         * SPACING are public, while the LP_ values are private, so outside code can select those
         * rows only by passing the raw numbers 4 to 11.
         */
        const val ADVANCED_PREMIUM_HEADER: Int = 1
        const val SECOND_OPINION_OFFER: Int = 2
        const val UNRELIABLE_HEADER: Int = 3
        const val NORMAL_HEADER: Int = 0
        private const val LP_AI_ANSWER_HEADER: Int = 4
        private const val LP_COMPARISON_TABLE_HEADER: Int = 5
        private const val LP_FEATURE_HEADER: Int = 6
        private const val LP_GRAPH_ROW: Int = 7
        private const val LP_QA_ROW: Int = 8
        private const val LP_SPACING: Int = 9
        private const val LP_VOICE_TYPE_A: Int = 10
        private const val LP_VOICE_TYPE_B: Int = 11
        const val SPACING: Int = 12
    }
}
