/*
 * Shows one machine-translation result as a list row. The title is a formatted string built from
 * the source language's name, the subtitle is the translated text, and the icon depends on which
 * provider produced the translation. A click on the icon goes to a ClickDispatcher built from this
 * item.
 */
package ui.search.result

import app.listeners.ClickDispatcher
import app.media2.MultiHandler
import androidx.databinding.ViewDataBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GoogleTranslationEntity
import com.bratetra.alrovio.data.entity.TranslatedBy
import app.binding.ImageTwoTextBinding2
import app.list.BaseListItem

class TranslationResultItem(
    val translationResult: GoogleTranslationEntity,
    val listener: MultiHandler
) : BaseListItem(
        translationResult.hashCode().toLong()
) {

    override fun getLayoutId() = R.layout.row_search_translation_result

    override fun bind(
        viewBinding: ViewDataBinding,
        position: Int
    ) {
        // The cast relies on row_search_translation_result inflating to ImageTwoTextBinding2; any
        // other binding throws ClassCastException.
        val binding = viewBinding as ImageTwoTextBinding2

        binding.titleText.text = binding.root.context.getString(
                R.string.search_google_translate_language,
                translationResult.fromLanguage.name
        )

        binding.subtitleText.text = translationResult.translationResult

        // As an expression, this when must cover every TranslatedBy value, so a new value needs
        // its own logo branch.
        val image = when (translationResult.translatedBy) {
            TranslatedBy.Google -> R.drawable.google_logo
            TranslatedBy.Deepl -> R.drawable.ic_deepl_logo
        }

        binding.iconImage.apply {
            setImageResource(image)
            setOnClickListener(
                    ClickDispatcher(this@TranslationResultItem, 13)
            )
        }

    }
}
