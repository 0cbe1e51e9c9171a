package app.answer2

import app.mapping.QuestionDetailItem
import com.bratetra.alrovio.data.preference.Translation
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

/**
 * Hands a translation result of the question to its row: kind 0 the translation, any other kind
 * the transliteration. The row shows it on its next bind.
 */
class TranslationCallback(val translation: Translation<*>, val fragment: QuestionDetailFragment, val kind: Int) : (QuestionDetailItem) -> Unit {
    override fun invoke(item: QuestionDetailItem) {
        when (kind) {
            0 -> item.translation = translation
            else -> item.transliteration = translation
        }
        item.notifyChanged()
    }
}
