/*
 * Carries a PayPal account email, which Gson reads from the email key, between Android components
 * inside a Parcel that holds just that one nullable string.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaypalAccountEntity(
    @SerializedName("email")
    val email: String? = ""
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PaypalAccountEntity> = object :
            android.os.Parcelable.Creator<PaypalAccountEntity> {
            override fun createFromParcel(parcel: android.os.Parcel): PaypalAccountEntity {
                // The single readString must match the single writeString, so an email written as
                // null comes back as null rather than the default empty string.
                return PaypalAccountEntity(parcel.readString())
            }

            override fun newArray(size: Int): Array<PaypalAccountEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
