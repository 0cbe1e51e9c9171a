/*
 * Rebuilds GiftProductItem objects from a Parcel by reading the type's enum name and then the coin
 * product, in the same order they were written; either one being null throws.
 */
package coin.gift

import android.os.Parcel
import android.os.Parcelable

import app.coin.CoinProductType

import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.ui.gift.select.GiftProductItem

class GiftProductItemCreator : Parcelable.Creator<GiftProductItem> {
    override fun createFromParcel(parcel: Parcel): GiftProductItem {
        return GiftProductItem(
            CoinProductType.valueOf(parcel.readString()!!),
            parcel.readParcelable<MasterDataEntity.CoinProduct>(GiftProductItem::class.java.classLoader)!!
        )
    }

    override fun newArray(size: Int): Array<GiftProductItem?> {
        return arrayOfNulls(size)
    }
}
