/*
 * Video id and URL, read from JSON by Gson and parcelled as a long followed by a string.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoEntity(
    @SerializedName(value = "id")
    var id: Long,
    @SerializedName(value = "url")
    var url: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoEntity> {
        override fun createFromParcel(parcel: Parcel): VideoEntity {
            // Reads in the order writeToParcel wrote; the !! throws if the parcel holds a null
            // string where the URL should be.
            return VideoEntity(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEntity> = Creator()
    }
}
