package app.coin.gift

import app.binding.TextImageLayoutBinding
import app.bookmark.ButtonClickListener
import com.xwray.groupie.databinding.BindableItem
import app.signup.ActionDispatcher
import app.viewbinding.ViewDataBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.gift.select.GiftProductItem

class GiftProductItemModel(val item: GiftProductItem, val onItemClicked: ActionDispatcher) :
    BindableItem() {
    override fun getLayoutRes(): Int = R.layout.view_gift_item

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        (viewBinding as TextImageLayoutBinding).apply {
            // The image comes from the product id, while the title shows the product's price.
            image.setImageResource(item.id.imageRes)
            title.text = item.product.price.toString()
            // The argument 23 selects the action that ButtonClickListener runs for this item.
            layout.setOnClickListener(ButtonClickListener(this@GiftProductItemModel, 23))
        }
    }
}
