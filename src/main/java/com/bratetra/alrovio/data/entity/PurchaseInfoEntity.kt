package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One premium purchase: the price paid, in local currency, and the period it covers.
 */
@Parcelize
data class PurchaseInfoEntity(
    @SerializedName("local_price")
    var localPrice: String? = null,
    @SerializedName("requested_premium_start_datetime")
    var requestedPremiumStartDatetime: String? = null,
    @SerializedName("requested_premium_end_datetime")
    var requestedPremiumEndDatetime: String? = null
) : Parcelable
