/*
 * Carries an optional image id as a Parcelable. It uses the same 0 or 1 presence flag before the
 * long as the image entity, so a null id survives the round trip.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ImageParamEntity constructor(var id: Long?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageParamEntity> = Creator()

        /**
         * Builds the entity with a null id. writeToParcel then writes only the 0 flag, and Creator
         * reads it back as null.
         */
        fun deleteObject(): ImageParamEntity {
            return ImageParamEntity(null)
        }
    }

    class Creator : Parcelable.Creator<ImageParamEntity> {
        override fun createFromParcel(parcel: Parcel): ImageParamEntity {
            return ImageParamEntity(
                if (parcel.readInt() == 0) null
                else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ImageParamEntity?> {
            return arrayOfNulls(size)
        }
    }
}
