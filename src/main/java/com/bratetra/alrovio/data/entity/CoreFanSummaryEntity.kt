/*
 * Holds a this-month and a last-month float, both defaulting to 0, and passes them through a
 * Parcel as two floats. The reading constructor must take them in the same order they are written,
 * because swapping the order would quietly exchange the two months without any error.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable

data class CoreFanSummaryEntity(
    val thisMonth: Float = 0f,
    val lastMonth: Float = 0f
) : Parcelable {
    /**
     * Reads thisMonth first and then lastMonth, to mirror writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(thisMonth)
        parcel.writeFloat(lastMonth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreFanSummaryEntity> {
        override fun createFromParcel(parcel: Parcel): CoreFanSummaryEntity {
            return CoreFanSummaryEntity(parcel)
        }

        override fun newArray(size: Int): Array<CoreFanSummaryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
