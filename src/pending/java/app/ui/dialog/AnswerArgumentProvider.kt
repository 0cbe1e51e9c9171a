/*
 * Yields one argument of a DialogType fragment, chosen by index. Index 0 gives the int under
 * "option", or 0 when absent. Index 1 gives BundleCompat.D's result for the "question" key with
 * QuestionEntity's class, and any other index does the same for "answer" with AiAnswerEntity.
 */
package app.ui.dialog

import com.bratetra.alrovio.data.entity.AiAnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import v6.BundleCompat

class AnswerArgumentProvider(fragment: DialogType, private val index: Int) : () -> Any? {

    private val fragment: DialogType = fragment

    /**
     * requireArguments throws if the fragment has no arguments, and the !! throws if
     * BundleCompat.D returns null.
     */
    override fun invoke(): Any? {
        return when (this.index) {
            0 -> fragment.requireArguments().getInt("option")
            1 -> BundleCompat.D(
                fragment.requireArguments(),
                "question",
                QuestionEntity::class.java
            )!!
            else -> BundleCompat.D(
                fragment.requireArguments(),
                "answer",
                AiAnswerEntity::class.java
            )!!
        }
    }
}
