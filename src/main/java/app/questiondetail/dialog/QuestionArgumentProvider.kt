/*
 * Supplies AiAnswerOptionDialog's lazy arguments: kind 0 reads the int "option", kind 1 the
 * "question" parcelable, and any other kind the "answer" parcelable.
 */
package app.questiondetail.dialog

import app.util.AbstractAppHelper
import com.bratetra.alrovio.data.entity.AiAnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity

class QuestionArgumentProvider(
    private val fragment: AiAnswerOptionDialog,
    private val kind: Int,
) : () -> Any {
    /**
     * Reads requireArguments() at call time; a missing option gives 0, while a missing parcelable
     * fails at !!.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireArguments().getInt("option")
            1 -> AbstractAppHelper.getParcelableCompat(
                fragment.requireArguments(),
                "question",
                QuestionEntity::class.java,
            )!!
            else -> AbstractAppHelper.getParcelableCompat(
                fragment.requireArguments(),
                "answer",
                AiAnswerEntity::class.java,
            )!!
        }
}
