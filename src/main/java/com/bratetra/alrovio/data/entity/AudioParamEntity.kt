/*
 * Wraps one optional audio id and writes it to a Parcel as a flag int, followed by the long only
 * when the id is non-null. The Creator reads that same layout back.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable

data class AudioParamEntity(
    var id: Long?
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
    }

    class Creator : Parcelable.Creator<AudioParamEntity> {
        override fun createFromParcel(parcel: Parcel): AudioParamEntity = AudioParamEntity(
            if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun newArray(size: Int): Array<AudioParamEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        /**
         * Returns an instance with a null id, which is written to a Parcel as a lone 0 flag.
         */
        fun deleteObject(): AudioParamEntity = AudioParamEntity(null)
    }
}
