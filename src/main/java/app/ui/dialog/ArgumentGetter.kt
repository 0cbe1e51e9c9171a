/*
 * Supplies one AnswerOptionDialog argument per index as a lazy initializer: 0 the option int, 1
 * question, 2 answer, 3 top_percentage_user (false if absent), any other isBlock. Indexes 1 and 2
 * throw when their parcelable is absent.
 */
package app.ui.dialog

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import androidx.core.os.BundleCompat

class ArgumentGetter(
    val fragment: AnswerOptionDialog,
    val id: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (id) {
        0 -> fragment.requireArguments().getInt("option")
        1 -> BundleCompat.getParcelable(fragment.requireArguments(), "question", QuestionEntity::class.java)!!
        2 -> BundleCompat.getParcelable(fragment.requireArguments(), "answer", AnswerEntity::class.java)!!
        3 -> fragment.requireArguments().getBoolean("top_percentage_user", false)
        else -> fragment.requireArguments().getBoolean("isBlock")
    }
}
