/*
 * Rebuilds a GiftProductItem from a parcel by reading the id's enum name and then the coin
 * product, so the writer must put them in that order.
 */
package app.coin.gift

import android.os.Parcel
import android.os.Parcelable
import app.gift.CoinProductId
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.ui.gift.select.GiftProductItem

class GiftProductItemCreator : Parcelable.Creator<GiftProductItem> {
    /**
     * valueOf throws on an unknown name, and a null string fails the !! check.
     */
    override fun createFromParcel(parcel: Parcel): GiftProductItem =
        GiftProductItem(
            id = CoinProductId.valueOf(parcel.readString()!!),
            product = parcel.readParcelable<MasterDataEntity.CoinProduct>(GiftProductItem::class.java.classLoader) as MasterDataEntity.CoinProduct
        )

    override fun newArray(size: Int): Array<GiftProductItem?> =
        arrayOfNulls(size)
}
