package com.bratetra.alrovio.ui.gift.select

import android.os.Parcel
import android.os.Parcelable
import app.coin.CoinProductType
import coin.gift.GiftProductItemCreator
import com.bratetra.alrovio.data.entity.MasterDataEntity

/**
 * A gift on sale in the gift selection: which gift it is and the coin product (id and price in
 * coins) that it is sold as.
 */
class GiftProductItem(val type: CoinProductType, val product: MasterDataEntity.CoinProduct) : Parcelable {

    /** Written as the gift's name, then the product, the order that the creator reads them in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeParcelable(product, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftProductItem> = GiftProductItemCreator()
    }
}
