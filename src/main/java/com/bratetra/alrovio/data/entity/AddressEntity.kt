package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Omitted text fields default to empty strings, never null; country has no default.
 */
data class AddressEntity(
        val country: AddressCountry,
        @b_2("zip_code") val zipCode: String = "",
        val region: String = "",
        val locality: String = "",
        val street: String = "",
        val name: String = ""
)
