/*
 * Holds paging metadata (page size, total pages, total objects, previous id), which Gson fills
 * from snake_case JSON keys. It is also Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor must keep the same field order and flags, or later
 * values are misread.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaginationEntity(
    @SerializedName("per_page") var perPage: Long? = null,
    @SerializedName("total_pages") var totalPages: Long = 0,
    @SerializedName("total_objects") var totalObjects: Long = 0,
    @SerializedName("prev_id") var prevId: Long? = null
) : Parcelable {

    // Nullable longs are stored as a presence flag (0 or 1) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null writes only the 0 flag, so the reader skips readLong; perPage=20 writes 1 then
        // 20.
        perPage?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        dest.writeLong(totalPages)
        dest.writeLong(totalObjects)
        prevId?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PaginationEntity> {
        override fun createFromParcel(parcel: Parcel): PaginationEntity {
            return PaginationEntity(parcel)
        }

        override fun newArray(size: Int): Array<PaginationEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PaginationEntity> = Creator()
    }
}
