package app.mapping

import android.widget.TextView
import app.country.TranslationStatus
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.TransliterationResponseEntity
import com.bratetra.alrovio.data.preference.Translation
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

/**
 * One row under a question or answer with its reading (romaji, hiragana or pinyin): the state of
 * the request, and the reading once it has come.
 */
class TransliterationItem(
    var status: TranslationStatus?,
    val languageId: Long?,
    val onTransliterationClick: () -> Unit
) : Item<ViewHolder>() {

    var transliteration: Translation<*>? = null
    var hasTransliteration: Boolean = false

    /** The translation came first; this row waits to be asked for. */
    var awaitingTransliteration: Boolean = false

    /** A reading has come back and succeeded, so it is not asked for again. */
    val isCompleted: Boolean
        get() = hasTransliteration && transliteration?.status == TranslationStatus.SUCCEEDED

    override fun getLayout(): Int = R.layout.item_transliteration_row

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val statusText = viewHolder.root.findViewById<TextView>(R.id.status_text)
        val resultText = viewHolder.root.findViewById<TextView>(R.id.result_text)
        statusText.setOnClickListener(null)
        resultText.text = ""
        // While it loads, a reading that has come gives the row its status.
        if (status == TranslationStatus.IN_PROGRESS) transliteration?.let { status = it.status }
        when (status) {
            TranslationStatus.IN_PROGRESS -> statusText.setText(R.string.loading_transliteration)
            TranslationStatus.SUCCEEDED -> {
                statusText.text = ""
                val result = transliteration?.result as? TransliterationResponseEntity
                resultText.text = if (result?.languageId == 45L) {
                    listOfNotNull(result.romaji, result.hiragana).joinToString("\n")
                } else {
                    result?.reading ?: ""
                }
            }
            null, TranslationStatus.NOT_STARTED -> {
                statusText.setText(
                    when (languageId) {
                        45L -> R.string.question_detail_show_romaji_or_hiragana
                        51L -> R.string.question_detail_show_romaji
                        else -> R.string.question_detail_show_pinyin
                    }
                )
                statusText.setOnClickListener { onTransliterationClick() }
            }
            else -> {
                statusText.setText(R.string.failed_transliterated)
                statusText.setOnClickListener { onTransliterationClick() }
            }
        }
    }
}
