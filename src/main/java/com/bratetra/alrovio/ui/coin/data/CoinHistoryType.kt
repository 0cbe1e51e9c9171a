package com.bratetra.alrovio.ui.coin.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The two coin history tabs: coins gained (CREDIT) and coins spent (DEBIT). Pager positions are
 * the ordinals. It travels in fragment arguments by its name.
 */
enum class CoinHistoryType : Parcelable {
    CREDIT,
    DEBIT;

    /** The type parameter of the coin history API, e.g. "credit". */
    val value: String
        get() = name.lowercase()

    /** Second half of the history screen name, e.g. "credit". */
    val screenName: String
        get() = name.lowercase()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoinHistoryType> {
            override fun createFromParcel(parcel: Parcel): CoinHistoryType = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<CoinHistoryType?> = arrayOfNulls(size)
        }
    }
}
