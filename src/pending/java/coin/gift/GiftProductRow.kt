package coin.gift

import app.compose.node.LambdaDispatcher
import app.listeners.ClickDispatcher

import databinding.GiftItemBinding

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.gift.select.GiftProductItem

class GiftProductRow(
    @JvmField val item: GiftProductItem,
    @JvmField val onItemClicked: LambdaDispatcher
) : ur.a_2<GiftItemBinding>() {
    override fun k(): Int {
        return R.layout.view_gift_item
    }

    override fun n(viewBinding: GiftItemBinding, position: Int) {
        viewBinding.apply {
            giftImage.setImageResource(item.type.imageRes)
            priceText.text = item.product.price.toString()
            // The whole container is the click target, and kind 7 picks this row's behaviour
            // inside the shared dispatcher.
            giftContainer.setOnClickListener(ClickDispatcher(this@GiftProductRow, 7))
        }
    }
}
