/*
 * A list item that shows a title beside an image; clicking the image runs a ClickDispatcher built
 * from this item, its adapter position and the value 5.
 */
package app.callback

import androidx.databinding.ViewDataBinding
import app.binding.ViewImageTextBinding
import app.feed2.ClickDispatcher
import com.bratetra.alrovio.R
import app.list.BaseListItem

data class SymeRoSelectorHeader(
    private val title: String,
    val selectionListener: Actions
) : BaseListItem(title.hashCode().toLong()) {

    /** Told the adapter position of a header whose button was clicked. */
    fun interface Actions {
        fun onItemSelected(position: Int)
    }

    override fun getLayoutId(): Int = R.layout.item_question_composer_selector_header

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as ViewImageTextBinding

        with(viewBinding) {
            image.setOnClickListener(ClickDispatcher(this@SymeRoSelectorHeader, position, 5))

            text.text = title
        }
    }
}
