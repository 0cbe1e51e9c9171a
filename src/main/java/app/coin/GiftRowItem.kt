/*
 * Binds one gift to a row: a coin icon chosen from the gift's coin product id, the gifter's name
 * and avatar, and click listeners on the row, avatar and name. Each listener is a
 * CoinPurchaseClickListener that holds this item, with 0 for the row, 1 for the avatar and 2 for
 * the name.
 */
package app.coin

import app.gift.GifterBottomSheetDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GiftEntity
import app.binding.AvatarRowBinding2
import com.squareup.picasso.Picasso
import com.xwray.groupie.databinding.BindableItem

class GiftRowItem : BindableItem<AvatarRowBinding2>()
{

    /**
     * Must be set before bind runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var gift: GiftEntity
    var listener: GifterBottomSheetDialog? = null

    override fun getLayout(): Int
    {
        return R.layout.row_giftes
    }

    override fun bind(binding: AvatarRowBinding2, position: Int)
    {
        val item = binding

        var coinIcon: Int
        // When fromCoinProductId returns null, no icon is loaded and the icon view is left
        // unchanged.
        CoinProductType.fromCoinProductId(gift.coinProductId)
            ?.let {
                coinIcon = it.drawableRes
                val request = Picasso.get().load(coinIcon)
                request.noFade()
                // If the coin drawable fails to load, the GIFT_QA_NUTS drawable is shown instead.
                request.error(CoinProductType.GIFT_QA_NUTS.drawableRes)
                request.into(item.iconView, null)
            }

        val container = item.container
        val name = item.nameView
        val icon = item.avatarView

        container.setOnClickListener(CoinPurchaseClickListener(this, 0))

        name.text = gift.gifter.name
        // An empty url or either missing-thumbnail file name gets the bundled default avatar. Any
        // other value is loaded as a url.
        when(gift.gifter.imageUrl)
        {
            in listOf("", "missing_thumb.png", "missing_large.png") ->
                Picasso.get().load(R.drawable.default_avatar).into(icon, null)
            else -> Picasso.get().load(gift.gifter.imageUrl).into(icon, null)
        }
        icon.setOnClickListener(CoinPurchaseClickListener(this, 1))

        name.setOnClickListener(CoinPurchaseClickListener(this, 2))

    }

}
