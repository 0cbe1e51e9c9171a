/*
 * Holds three numeric thresholds, which Gson reads from the JSON keys 0, 1 and 2, and writes them
 * to a Parcel as three doubles.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PointRequirements(
    @SerializedName("0")
    val border0: Double,
    @SerializedName("1")
    val border1: Double,
    @SerializedName("2")
    val border2: Double
) : Parcelable {
    /**
     * Returns 0 because only plain doubles are written and no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeDouble(border0)
        dest.writeDouble(border1)
        dest.writeDouble(border2)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PointRequirements> =
            object : android.os.Parcelable.Creator<PointRequirements> {
                override fun createFromParcel(parcel: android.os.Parcel): PointRequirements {
                    // Arguments are evaluated left to right, so the reads return border0, border1
                    // and border2 in the order they were written; reordering either side would
                    // silently swap thresholds.
                    return PointRequirements(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
                }

                override fun newArray(size: Int): Array<PointRequirements?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
