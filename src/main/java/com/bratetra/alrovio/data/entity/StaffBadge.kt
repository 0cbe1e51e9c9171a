/*
 * Holds a staff badge's type and name, read from the JSON keys badge_type and name, and sends it
 * through a Parcel by writing both strings and reading them back in the same order.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * ユーザーのスタッフバッジを表す情報
 *
 * @property badgeType バッジの種類
 * @property name バッジの名前
 */
data class StaffBadge(
    @SerializedName("badge_type")
    var badgeType: String,
    @SerializedName("name")
    var name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order matters, because createFromParcel reads badgeType first and then name.
        parcel.writeString(badgeType)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaffBadge> {
        override fun createFromParcel(parcel: Parcel): StaffBadge {
            return StaffBadge(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StaffBadge?> {
            return arrayOfNulls(size)
        }
    }
}
