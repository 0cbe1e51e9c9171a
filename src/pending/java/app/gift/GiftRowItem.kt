/*
 * Binds one gift row showing a coin product icon, the gifter's name and an avatar, each of which
 * can be tapped. gift is lateinit and must be set before bind runs.
 */
package app.gift

import app.binding.AvatarRowBinding2
import app.coin.CoinProductType
import gift2.GiftClickListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GiftEntity
import com.squareup.picasso.Picasso
import com.xwray.groupie.databinding.BindableItem

class GiftRowItem : BindableItem<AvatarRowBinding2>() {

    lateinit var gift: GiftEntity

    var listener: GiftClickListener? = null

    override fun getLayout(): Int = R.layout.row_giftes

    override fun bind(
        binding: AvatarRowBinding2,
        position: Int
    ) {
        val coinProductEntity = CoinProductType.fromCoinProductId(gift.coinProductId)
        // The icon is skipped when the product id maps to no type.
        coinProductEntity?.let {
            Picasso.get().load(coinProductEntity.drawableRes).apply {
                noFade()
                // If the icon fails to load, the GIFT_QA_NUTS image is shown instead.
                error(CoinProductType.GIFT_QA_NUTS.drawableRes)
            }.into(binding.iconView, null)
        }

        // The container, avatar and name each get their own CoinShopClickListener, tagged 0, 1 and
        // 2.
        binding.container.setOnClickListener(CoinShopClickListener(this, 0))
        binding.nameView.text = gift.gifter.name
        val imgUrl = gift.gifter.imageUrl
        // Placeholder image names from the server fall back to the bundled image
        if (imgUrl == "missing_large.png" || imgUrl == "missing_thumb.png" || imgUrl == "") {
            Picasso.get().load(2131231436).into(binding.avatarView, null)
        } else {
            Picasso.get().load(gift.gifter.imageUrl)
                .into(binding.avatarView, null)
        }
        binding.avatarView.setOnClickListener(CoinShopClickListener(this, 1))
        binding.nameView.setOnClickListener(CoinShopClickListener(this, 2))
    }
}
