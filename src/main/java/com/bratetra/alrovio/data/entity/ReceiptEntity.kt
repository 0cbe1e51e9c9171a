package com.bratetra.alrovio.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * レシートのエンティティ
 */
@Parcelize
data class ReceiptEntity(
    @SerializedName("product_id") val productId: String
) : Parcelable
