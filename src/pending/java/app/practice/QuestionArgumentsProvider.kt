/*
 * Supplies a value picked by kind: 0 gives the fragment's view model factory, 1 gives the
 * "question" parcelable from the arguments, and any other kind gives the question's type.
 */
package app.practice

import com.bratetra.alrovio.data.entity.QuestionEntity
import compat.BundleHelper
import question.QuestionType

class QuestionArgumentsProvider(
    private val owner: QuestionEditFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.viewModelFactory
        // The !! throws if the arguments hold no "question".
        1 -> BundleHelper.getParcelableCompat(
            owner.requireArguments(),
            "question",
            QuestionEntity::class.java
        )!! as QuestionEntity
        else -> QuestionType.from(owner.question.type)
    }
}
