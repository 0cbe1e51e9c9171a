/*
 * Acts as a lazy getter whose instance is fixed to one index, and each invoke reads that value
 * afresh from the fragment. Indices 0 to 2 give factories, 3 to 16 give bundle arguments, and any
 * other index gives the host activity.
 */
package app.answer2

import app.util.AbstractAppHelper
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.FeedbackType
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

/**
 * The key-only getParcelable call at index 14 is deprecated on newer Android releases.
 */
@Suppress("DEPRECATION")
class FragmentPropertyGetter(private val fragment: QuestionDetailFragment, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.viewModelFactory
            1 -> fragment.blockViewModelFactory
            2 -> fragment.billingViewModelFactory
            // No default is given here, so a missing key yields false.
            3 -> fragment.requireArguments().getBoolean("shouldShowDialog")
            4 -> fragment.requireArguments().getBoolean("shouldShowTemplateShowCase", false)
            5 -> fragment.requireArguments().getBoolean("isQuickPointDescribed", true)
            6 -> fragment.requireArguments().getLong("hasQuickPoint", 0L)
            7 -> fragment.requireArguments().getBoolean("should_show_featured_answer_prompt", false)
            8 -> fragment.requireArguments().getBoolean("is_awaiting", false)
            9 -> fragment.requireArguments().getString("open_from", "")
            10 -> fragment.requireArguments().getInt("feed_position", -1)
            11 -> fragment.requireArguments().getString("loc_key", "")
            // Indices 12 to 14 tolerate a null arguments bundle and fall back to a default. The
            // other argument indices throw IllegalStateException through requireArguments.
            12 -> fragment.arguments?.getBoolean("should_mask_answers") ?: false
            13 -> fragment.arguments?.getBoolean("should_show_feedback_buttons") ?: false
            14 -> fragment.arguments?.getParcelable<FeedbackType>("feedback_type") ?: FeedbackType.None.instance
            15 -> fragment.requireArguments().getInt("question_type_id", -1)
            16 -> {
                // A missing question argument makes the !! throw NullPointerException.
                val arg: QuestionEntity = AbstractAppHelper.getParcelableCompat(fragment.requireArguments(), "question", QuestionEntity::class.java)!!
                arg.secondOpinionNeeded
            }
            else -> fragment.requireActivity()
        }
    }
}
