package app.mapping

import android.widget.TextView
import app.country.TranslationStatus
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerTranslationResultEntity
import com.bratetra.alrovio.data.entity.QuestionTranslationResultEntity
import com.bratetra.alrovio.data.preference.Translation
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import translate.TranslationSource

/**
 * One row under a question or answer with its translation: the state of the request, and the
 * translated text once it has come.
 */
class TranslationItem(
    val source: TranslationSource,
    var status: TranslationStatus?,
    val onTranslationClick: () -> Unit
) : Item<ViewHolder>() {

    var translation: Translation<*>? = null
    var hasTranslation: Boolean = false

    /** The transliteration came first; this row waits to be asked for. */
    var awaitingTranslation: Boolean = false

    /** A translation has come back and succeeded, so it is not asked for again. */
    val isCompleted: Boolean
        get() = hasTranslation && translation?.status == TranslationStatus.SUCCEEDED

    override fun getLayout(): Int = R.layout.item_translation_row

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val statusText = viewHolder.root.findViewById<TextView>(R.id.status_text)
        val resultText = viewHolder.root.findViewById<TextView>(R.id.result_text)
        statusText.setOnClickListener(null)
        resultText.text = ""
        // While it loads, a result that has come gives the row its status.
        if (status == TranslationStatus.IN_PROGRESS) translation?.let { status = it.status }
        when (status) {
            TranslationStatus.IN_PROGRESS -> statusText.setText(R.string.loading_translation)
            TranslationStatus.SUCCEEDED -> {
                statusText.setText(
                    when (source) {
                        TranslationSource.QUESTION -> R.string.translated_question_by_google
                        TranslationSource.ANSWER -> R.string.translated_answer_by_google
                    }
                )
                resultText.text = when (val result = translation?.result) {
                    is QuestionTranslationResultEntity ->
                        result.content?.takeIf { it.isNotBlank() } ?: result.keywords?.firstOrNull()?.name ?: ""
                    is AnswerTranslationResultEntity -> result.content
                    else -> ""
                }
            }
            null, TranslationStatus.NOT_STARTED -> {
                statusText.setText(R.string.question_detail_show_translation)
                statusText.setOnClickListener { onTranslationClick() }
            }
            else -> {
                statusText.setText(R.string.failed_translated_by_google)
                statusText.setOnClickListener { onTranslationClick() }
            }
        }
    }
}
