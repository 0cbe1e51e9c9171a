/*
 * Holds one subscription record parsed from JSON by Gson and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the state, then the renewal flag as an int,
 * then hands the rest to the receipt. Creator reads these back in the same order, so the two must
 * be changed together.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class SubscriptionEntity(val state: String,
                              @SerializedName("auto_renewing") val autoRenewing: Boolean,
                              val receipt: ReceiptEntity): Parcelable {
    /**
     * Recomputed on each access from the raw string, so an unrecognised state gives None instead
     * of failing.
     */
    val enumState: SubscriptionState
        get() = SubscriptionState.of(state)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionEntity> = Creator()
    }

    class Creator : Parcelable.Creator<SubscriptionEntity> {
        override fun createFromParcel(parcel: Parcel): SubscriptionEntity = SubscriptionEntity(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcelableCreator<ReceiptEntity>().createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<SubscriptionEntity?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.state)
        // Written as 1 or 0, and createFromParcel reads any nonzero value as true.
        dest.writeInt(if (this.autoRenewing) 1 else 0)
        this.receipt.writeToParcel(dest, flags)
    }
}
