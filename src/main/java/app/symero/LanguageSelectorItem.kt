/*
 * Renders one language as a Groupie row that shows its name and passes taps to the listener.
 */
package app.symero

import app.databinding.ItemSymeRoLanguageSelectorBinding
import app.languageselector.OnLanguageSelectedListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.xwray.groupie.databinding.BindableItem

/**
 * The item id is the language's hash code, so equal languages share an id.
 */
internal data class SymeRoLanguageSelectorItem(
    val language: LanguageInfo,
    private val listener: OnLanguageSelectedListener
) : BindableItem<ItemSymeRoLanguageSelectorBinding>(language.hashCode()) {

    override fun getLayout(): Int = R.layout.item_question_composer_language_selector

    override fun bind(viewBinding: ItemSymeRoLanguageSelectorBinding, position: Int) {
        // The click listener is set on every bind, so a reused row reports the language it
        // currently shows.
        viewBinding.root.setOnClickListener { listener.onLanguageSelected(language) }
        viewBinding.languageName.text = language.name
    }
}
