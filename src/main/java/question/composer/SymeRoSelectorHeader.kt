/*
 * Defines a Groupie header item showing a title, whose image reports the bound adapter position to
 * the listener on click. Its id is the title's hash, so items with equal titles share an id.
 */
package question.composer

import com.xwray.groupie.databinding.BindableItem
import com.bratetra.alrovio.R
import app.binding.ViewImageTextBinding

data class SymeRoSelectorHeader(
        val title: String,
        val listener: AcknowledgeScopeLambda
) : BindableItem<ViewImageTextBinding>(title.hashCode()) {

    override fun getLayout(): Int = R.layout.item_question_composer_selector_header

    override fun bind(viewBinding: ViewImageTextBinding, position: Int) {
        viewBinding.image.setOnClickListener {
            listener.onClick(position)
        }
        viewBinding.text.setText(title)
    }
}
