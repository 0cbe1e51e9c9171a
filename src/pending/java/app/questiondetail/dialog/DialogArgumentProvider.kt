/*
 * Supplies the lazy arguments of AnswerActionDialog. Kind 0 reads the int "option", 1 the
 * "question" and 2 the "answer" parcelables, 3 the "top_percentage_user" flag, and any other kind
 * the "isBlock" flag.
 */
package app.questiondetail.dialog

import app.util.AbstractAppHelper
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity

class DialogArgumentProvider(
    private val fragment: AnswerActionDialog,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireArguments().getInt("option")
            // Both parcelable kinds fail at !! when the argument is missing.
            1 -> AbstractAppHelper.getParcelableCompat(
                fragment.requireArguments(),
                "question",
                QuestionEntity::class.java,
            )!!
            2 -> AbstractAppHelper.getParcelableCompat(
                fragment.requireArguments(),
                "answer",
                AnswerEntity::class.java,
            )!!
            // Both Boolean kinds read false when their key is absent.
            3 -> fragment.requireArguments().getBoolean("top_percentage_user", false)
            else -> fragment.requireArguments().getBoolean("isBlock")
        }
}
