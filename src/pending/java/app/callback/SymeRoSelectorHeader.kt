package app.callback

import androidx.viewbinding.ViewBinding
import app.feed2.ClickDispatcher
import com.bratetra.alrovio.R
import databinding.ItemSymeRoSelectorHeaderBinding
import app.list.BaseListItem

/**
 * The list id comes from the title hash, so headers with equal titles share an id.
 */
data class SymeRoSelectorHeader(
    private val title: String,
    private val listener: IndexCallback
) : BaseListItem(title.hashCode()) {
    override fun getLayoutId(): Int = R.layout.item_question_composer_selector_header

    override fun bind(viewBinding: ViewBinding, position: Int) {
        // Any other binding type throws ClassCastException.
        viewBinding as ItemSymeRoSelectorHeaderBinding

        with(viewBinding) {
            headerView.setOnClickListener(ClickDispatcher(this@SymeRoSelectorHeader, position, 5))

            titleView.text = title
        }
    }
}
