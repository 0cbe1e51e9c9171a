/*
 * Describes a gift between two users, decoded by Gson and passed between Android components as a
 * Parcelable; writeToParcel and Creator must keep one field order to read back equal fields.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftEntity(
    val id: Long,
    @SerializedName("coin_product_id")
    val coinProductId: Int,
    @SerializedName("opened_at")
    val openedAt: String?,
    val giftee: UserEntity,
    val gifter: UserEntity,
    @SerializedName("created_at")
    val createdAt: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeInt(coinProductId)
            writeString(openedAt)
            // Each user is written inline by its own writeToParcel, so the reader must consume
            // exactly what UserEntity writes before reading createdAt.
            giftee.writeToParcel(dest,flags)
            gifter.writeToParcel(dest,flags)
            writeString(createdAt)
        }
    }

    class Creator : Parcelable.Creator<GiftEntity> {
        // Reads fields in the same order as writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): GiftEntity {
            // createdAt is non-null, so a parcel holding null there throws NullPointerException
            // through !!.
            return GiftEntity(parcel.readLong(),parcel.readInt(),parcel.readString(),
                        UserEntity.CREATOR.createFromParcel(parcel),
                        UserEntity.CREATOR.createFromParcel(parcel),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GiftEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftEntity> = Creator()
    }
}
