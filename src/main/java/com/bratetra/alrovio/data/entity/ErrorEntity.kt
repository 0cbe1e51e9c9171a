/*
 * Parcelable error that holds an optional message and an optional type, both of which may be null.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ErrorEntity(
    var message: String? = null,
    var type: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(message)
        writeString(type)
    }

    class Creator : Parcelable.Creator<ErrorEntity> {
        /**
         * Reads the fields in the order writeToParcel writes them, message first and then type;
         * swapping either side would cross the two fields.
         */
        override fun createFromParcel(source: Parcel): ErrorEntity =
            ErrorEntity(source.readString(), source.readString())

        override fun newArray(size: Int): Array<ErrorEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorEntity> = Creator()
    }
}
