/*
 * Renders one translation result as a list row: the title names the source language, the subtitle
 * holds the translated text, and the icon shows the logo of the service that produced it. Tapping
 * the icon hands the whole entity to the FragmentCallback given at construction. The row's id is
 * the entity's hashCode.
 */
package search

import androidx.databinding.ViewDataBinding
import app.binding.ImageTwoTextBinding2
import app.callback.FragmentCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GoogleTranslationEntity
import com.bratetra.alrovio.data.entity.TranslatedBy
import com.xwray.groupie.databinding.BindableItem

class GoogleTranslationItem(
    val translationResult: GoogleTranslationEntity,
    private val listener: FragmentCallback
) : BindableItem<ViewDataBinding>(translationResult.hashCode()) {
    override fun getLayout(): Int = R.layout.row_search_translation_result

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast throws ClassCastException if the binding inflated for this row is of any other
        // type.
        val itemBinding = viewBinding as ImageTwoTextBinding2
        itemBinding.apply {
            titleText.text =
                root.context.getString(
                    R.string.search_google_translate_language,
                    translationResult.fromLanguage.name
                )

            subtitleText.text = translationResult.translationResult
            // The when is an expression, so it must cover every TranslatedBy value; adding a value
            // to that enum breaks compilation here until it gets a logo.
            val logoRes = when (translationResult.translatedBy) {
                TranslatedBy.Google -> R.drawable.google_logo
                TranslatedBy.Deepl -> R.drawable.ic_deepl_logo
            }
            iconImage.setImageResource(logoRes)
            iconImage.setOnClickListener { listener.onTranslatedByClicked(translationResult) }
        }
    }

}
