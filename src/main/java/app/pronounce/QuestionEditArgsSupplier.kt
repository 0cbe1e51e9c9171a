/*
 * Supplies values to the question edit fragment through one function object whose int type picks
 * what comes back: the view model factory, the "question" entity from its arguments, or that
 * entity's question type.
 */
package app.pronounce

import com.bratetra.alrovio.data.entity.QuestionEntity
import androidx.core.os.BundleCompat
import question.QuestionType

class QuestionEditArgsSupplier(private val screen: QuestionEditFragment, private val type: Int) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                screen.viewModelFactory
            }

            1 -> {
                // The non-null assertion throws when the arguments hold no "question" entry.
                BundleCompat.getParcelable(screen.requireArguments(), "question", QuestionEntity::class.java)!!
            }

            else -> {
                // Reading the lazy value initializes the question entity on first use, and its
                // type code is then mapped to a QuestionType.
                QuestionType.from((screen.questionEntityLazy.value as QuestionEntity).type)
            }
        }
    }
}
