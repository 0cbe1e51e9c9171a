/*
 * Holds a coin count and a remaining count, both defaulting to zero, and carries them between
 * Android components as a Parcelable.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable

data class AlrovioBoxEntity(
    val coinCount:Int = 0,
    val remainingCount:Int = 0
):Parcelable{
    class Creator : Parcelable.Creator<AlrovioBoxEntity>{
        override fun createFromParcel(parcel: Parcel): AlrovioBoxEntity {
            // Reads coinCount first, then remainingCount, matching the order writeToParcel writes
            // them. Swapping either side would swap the two values.
            return AlrovioBoxEntity(parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<AlrovioBoxEntity?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(coinCount)
        dest.writeInt(remainingCount)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlrovioBoxEntity> = Creator()
    }

}
