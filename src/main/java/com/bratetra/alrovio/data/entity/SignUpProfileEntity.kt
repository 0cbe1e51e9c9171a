package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The profile part of a sign-up: the timezone, the country and the interface the user signed up
 * through (1 = the app, through the API).
 */
@Parcelize
data class SignUpProfileEntity(
    @SerializedName("timezone")
    var timezone: String? = null,
    @SerializedName("country_id")
    var countryId: Long? = null,
    @SerializedName("interface_id")
    var interfaceId: Long = 1
) : Parcelable
