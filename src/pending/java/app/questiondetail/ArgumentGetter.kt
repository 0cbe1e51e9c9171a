/*
 * Maps an integer kind to one value taken from a QuestionDetailFragment. Kinds 0 to 2 give its
 * view-model factories, kinds 3 to 16 read its arguments bundle with a default per key, and any
 * other kind gives the hosting activity. The result is typed Any, so callers must cast it to the
 * type their kind yields.
 */
package app.questiondetail

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.FeedbackType
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import compat.ParcelableReader

class ArgumentGetter(
    private val fragment: QuestionDetailFragment,
    private val kind: Int
) : ()->Any{
    override fun invoke(): Any = when(kind){
        0->{fragment.viewModelFactory}
        1-> with(fragment){
            blockViewModelFactory
        }
        2->{with(fragment) {
            dialogViewModelFactory
        }}
        // No default is passed here, so a missing shouldShowDialog reads as false.
        3->{fragment.requireArguments().getBoolean(
            "shouldShowDialog",
        )}
        4->{fragment.requireArguments().getBoolean(
            "shouldShowTemplateShowCase",
            false,
        )}
        5->{fragment.requireArguments().getBoolean(
            "isQuickPointDescribed",
            true,
        )}
        6->{fragment.requireArguments().getLong(
            "hasQuickPoint",
            0L,
        )}
        7-> { fragment.requireArguments().getBoolean("should_show_featured_answer_prompt", false)}
        8->{fragment.requireArguments().getBoolean(
            "is_awaiting",
            false,
        )}
        9->{fragment.requireArguments().getString(
            "open_from",
            "",
        )}
        10->{fragment.requireArguments().getInt("feed_position",-1)}
        11->{fragment.requireArguments().getString("loc_key", "")}
        // Kinds 12 to 14 read the nullable arguments and fall back to a default when the fragment
        // has none. The other bundle kinds use requireArguments, which throws if no arguments were
        // set.
        12->{fragment.arguments?.getBoolean("should_mask_answers") ?: false}
        13->{fragment.arguments?.getBoolean("should_show_feedback_buttons") ?: false}
        14->{fragment.arguments?.getParcelable<FeedbackType>("feedback_type") ?: FeedbackType.None}
        15->{fragment.requireArguments().getInt(
            "question_type_id", -1
        )}
        // Throws if no question entry is in the arguments, because the read result is asserted
        // non-null.
        16->{ParcelableReader.readParcelable(
            fragment.requireArguments(),
            "question",
            QuestionEntity::class.java,
        )!!.secondOpinionNeeded}
        else->{fragment.requireActivity()}
    }
}
