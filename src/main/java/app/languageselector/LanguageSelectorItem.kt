/*
 * Binds one language row in a list by attaching a click handler and a label, supplies the row
 * layout, and gives items value equality over their language and listener.
 */
package app.languageselector

import action.SwitchingListener
import androidx.databinding.ViewDataBinding
import app.binding.LanguageItemBinding2
import typeoption.ClickDispatcher
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import app.list.BaseListItem

/**
 * The id passed to BaseListItem comes from the language's hash, so items for the same language share
 * an id.
 */
class LanguageSelectorItem(
    val language: LanguageInfo,
    val listener: SwitchingListener
) : BaseListItem(language.hashCode().toLong()) {
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        val binding = viewBinding as LanguageItemBinding2
        // A new ClickDispatcher of kind 18 is attached on every bind, so a recycled row view holds
        // the handler of the item bound to it last.
        binding.root.setOnClickListener(ClickDispatcher(this, 18))
        binding.languageTextView.setText(this.language.resourceId)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_question_composer_language_selector
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("SymeRoLanguageSelectorItem(language=")
        sb.append(language)
        sb.append(", listener=")
        sb.append(listener)
        sb.append(')')
        return sb.toString()
    }

    /**
     * Computed as language hash × 31 + listener hash, so hashes 2 and 5 give 67, matching equals;
     * the list id uses the language hash alone, so items differing only in listener share an id
     * yet are unequal.
     */
    override fun hashCode(): Int {
        val i = language.hashCode() * 31
        return this.listener.hashCode() + i
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LanguageSelectorItem) {
            return false
        }
        val item = other
        if (language != item.language) {
            return false
        }
        if (this.listener != item.listener) {
            return false
        }
        return true
    }
}
