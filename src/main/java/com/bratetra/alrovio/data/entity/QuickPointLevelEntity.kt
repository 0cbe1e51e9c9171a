/*
 * Pairs a level with its threshold point and parcels the two as consecutive longs.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class QuickPointLevelEntity constructor(
    val level: Long,
    val thresholdPoint: Long
) : Parcelable {

    override fun describeContents() = 0

    /**
     * level is written first, then thresholdPoint. createFromParcel relies on Kotlin evaluating
     * arguments left to right, so its first readLong fills level.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(level)
        writeLong(thresholdPoint)
    }

    class Creator : Parcelable.Creator<QuickPointLevelEntity> {
        /**
         * Reads a QuickPointLevelEntity from the given parcel.
         */
        override fun createFromParcel(parcel: Parcel): QuickPointLevelEntity =
            QuickPointLevelEntity(parcel.readLong(), parcel.readLong())

        /**
         * Returns an array of the given [size].
         */
        override fun newArray(size: Int): Array<QuickPointLevelEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickPointLevelEntity> = Creator()
    }
}
