/*
 * Makes a feed's kind and id Parcelable by writing the kind's enum name and then the id, and
 * reading them back in that same order.
 */
package com.bratetra.alrovio.ui.home.feed.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeedInfoModel(val kind: FeedKindModel, val id: Long) : Parcelable {

    /**
     * Fields must be read in the order writeToParcel wrote them; valueOf throws
     * IllegalArgumentException if the stored name matches no FeedKindModel constant.
     */
    constructor(parcel: Parcel) : this(FeedKindModel.valueOf(parcel.readString()), parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kind.name)
        parcel.writeLong(id)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedInfoModel> {
            override fun createFromParcel(parcel: Parcel): FeedInfoModel = FeedInfoModel(parcel)

            override fun newArray(size: Int): Array<FeedInfoModel?> = arrayOfNulls(size)
        }
    }
}
