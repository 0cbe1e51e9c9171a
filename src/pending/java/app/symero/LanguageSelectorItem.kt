package app.symero

import app.databinding.ItemSymeRoLanguageSelectorBinding
import app.languageselector.OnLanguageSelectedListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo

/**
 * The item id is language.hashCode(), so equal languages share an id.
 */
internal data class SymeRoLanguageSelectorItem(
    val language: LanguageInfo,
    private val listener: OnLanguageSelectedListener
) : ur.a_2<ItemSymeRoLanguageSelectorBinding>(language.hashCode()) {

    override fun k(): Int = R.layout.item_question_composer_language_selector

    override fun n(viewBinding: ItemSymeRoLanguageSelectorBinding, position: Int) {
        // Set on each bind, so a click reports this item's language.
        viewBinding.e.setOnClickListener { listener.onLanguageSelected(language) }
        viewBinding.languageName.text = language.name
    }
}
