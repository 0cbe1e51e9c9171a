/*
 * Parcelable wrapper around an optional list of ErrorEntity, written and read by hand so that a
 * null list stays distinct from an empty one after a round trip.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ErrorResponseEntity(
    var errors: List<ErrorEntity>? = null
) : Parcelable {

    override fun describeContents() = 0

    // A leading 0/1 marks a null list; elements are written back to back after the size.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val list = errors
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes before the elements so createFromParcel knows how many to read; for
            // example, two errors write 1, 2, then two message/type pairs.
            writeInt(list.size)
            for (entity in list) {
                entity.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ErrorResponseEntity> {
        override fun createFromParcel(source: Parcel): ErrorResponseEntity {
            // Mirrors writeToParcel: a 0 flag means null, and no size follows it.
            val list = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                ArrayList<ErrorEntity>(size).apply {
                    var i = 0
                    // Reads exactly size elements through ErrorEntity.CREATOR, and each call
                    // consumes the two strings that one element wrote.
                    while (i != size) {
                        add(ErrorEntity.CREATOR.createFromParcel(source))
                        i++
                    }
                }
            }
            return ErrorResponseEntity(list)
        }

        override fun newArray(size: Int): Array<ErrorResponseEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponseEntity> = Creator()
    }
}
