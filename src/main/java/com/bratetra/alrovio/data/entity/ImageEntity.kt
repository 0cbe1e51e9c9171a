/*
 * Holds an image's optional id and URL and passes them between Android components as a Parcelable.
 * A Parcel has no nullable long, so writeToParcel writes a 0 or 1 flag before the id, and Creator
 * reads that flag to restore null.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ImageEntity @JvmOverloads constructor(
    var id:Long? = null,
    var url:String? = null
):Parcelable{
    class Creator : Parcelable.Creator<ImageEntity> {
        override fun createFromParcel(parcel: Parcel): ImageEntity {
            return ImageEntity(
                id = (if (parcel.readInt() == 0) null else parcel.readLong()),
                url = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageEntity?> {
            return arrayOfNulls(size)
        }
    }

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
        parcel.writeString(url)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ImageEntity> = Creator()
    }
}
