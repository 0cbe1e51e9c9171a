/*
 * Carries an optional video id as a Parcelable. A null id is encoded as a lone 0 int, and a
 * present id as a marker followed by the long.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import v4.ParcelWriteHelper

data class VideoParamEntity(
    var id: Long?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copied to a local so the mutable property can be smart-cast to non-null.
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            // Writes the presence marker followed by the value
            ParcelWriteHelper.writeFlagAndLong(dest, 1, id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoParamEntity> {
        override fun createFromParcel(parcel: Parcel): VideoParamEntity {
            // A 0 marker yields null without reading further; any other marker must be followed by
            // the long.
            return VideoParamEntity(if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<VideoParamEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoParamEntity> = Creator()

        /**
         * Builds an instance with a null id, which parcels as just the 0 marker.
         */
        fun deleteObject(): VideoParamEntity {
            return VideoParamEntity(null)
        }
    }
}
