/*
 * Groupie item that binds one GiftProductItem into the view_gift_item layout, filling its image
 * and title and making the whole layout clickable.
 */
package app.coin.gift

import app.binding.TextImageLayoutBinding
import app.bookmark.ButtonClickListener
import com.xwray.groupie.databinding.BindableItem
import app.signup.ActionDispatcher
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.gift.select.GiftProductItem

class GiftProductItemModel(val item: GiftProductItem, val onItemClicked: ActionDispatcher) :
    BindableItem<TextImageLayoutBinding>() {
    override fun getLayout(): Int = R.layout.view_gift_item

    override fun bind(viewBinding: TextImageLayoutBinding, position: Int) {
        viewBinding.apply {
            // The image comes from the gift type, while the title shows the product's price.
            image.setImageResource(item.type.drawableRes)
            title.text = item.product.price.toString()
            // Passes this model itself, not just the item, to the click listener.
            layout.setOnClickListener(ButtonClickListener(this@GiftProductItemModel, 23))
        }
    }
}
