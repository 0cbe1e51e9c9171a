/*
 * Carries an audio item's id and two URLs, and flattens them into a Parcel so they can cross
 * Android component boundaries. writeToParcel and Creator.createFromParcel must keep the same
 * order: flag int, optional id, url, then originalUrl. Reading in any other order shifts every
 * later field.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable

data class AudioEntity @JvmOverloads constructor(
    var id: Long? = null,
    var url: String? = null,
    var originalUrl: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable id follows
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(url)
        dest.writeString(originalUrl)
    }

    class Creator : Parcelable.Creator<AudioEntity> {
        override fun createFromParcel(parcel: Parcel): AudioEntity = AudioEntity(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AudioEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
