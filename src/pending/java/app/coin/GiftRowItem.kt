package app.coin

import app.gift.GifterBottomSheetDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GiftEntity
import com.bratetra.alrovio.databinding.RowGiftesBinding

class GiftRowItem : ur.a_2()
{

    lateinit var gift: GiftEntity
    var listener: GifterBottomSheetDialog? = null

    override fun k(): Int
    {
        return R.layout.row_giftes
    }

    override fun n(binding: w5.i_2, position: Int)
    {
        val item = binding as RowGiftesBinding

        var coinIcon: Int
        // An unknown coinProductId gives null, so no coin icon is loaded.
        CoinProductType.fromCoinProductId(gift.coinProductId)
            ?.let {
                coinIcon = it.drawableRes
                val request = rr.w_2.d().e(coinIcon)
                request.c = true
                request.a(CoinProductType.GIFT_QA_NUTS.drawableRes)
                request.b(item.coinIcon, null)
            }

        val container = item.container
        val name = item.gifterName
        val icon = item.gifterImage

        // The second argument tells the handlers apart: 0 for the container, 1 for the image, 2
        // for the name.
        container.setOnClickListener(GiftRowClickListener(this, 0))

        name.text = gift.gifter.name
        when(gift.gifter.imageUrl)
        {
            in listOf("", "missing_thumb.png", "missing_large.png") ->
                rr.w_2.d().e(R.drawable.default_avatar).b(icon, null)
            else -> rr.w_2.d().g(gift.gifter.imageUrl).b(icon, null)
        }
        icon.setOnClickListener(GiftRowClickListener(this, 1))

        name.setOnClickListener(GiftRowClickListener(this, 2))

    }

}
