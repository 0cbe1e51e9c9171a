/*
 * Binds one gift into a view_gift_item cell: the type's drawable as the image, the product price
 * as text, and a click listener on the container built from this row with kind 7.
 */
package coin.gift

import app.compose.node.LambdaDispatcher
import app.listeners.ClickDispatcher

import databinding.GiftItemBinding

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.gift.select.GiftProductItem

class GiftProductRow(
    @JvmField val item: GiftProductItem,
    @JvmField val onItemClicked: LambdaDispatcher
) : com.xwray.groupie.databinding.BindableItem<GiftItemBinding>() {
    override fun getLayout(): Int {
        return R.layout.view_gift_item
    }

    override fun bind(viewBinding: GiftItemBinding, position: Int) {
        viewBinding.apply {
            giftImage.setImageResource(item.type.drawableRes)
            priceText.text = item.product.price.toString()
            giftContainer.setOnClickListener(ClickDispatcher(this@GiftProductRow, 7))
        }
    }
}
