/*
 * Postal address tagged with a country; zip code reads JSON key "zip_code", other text fields
 * default empty.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class AddressEntity(
        val country: AddressCountry,
        @SerializedName("zip_code") val zipCode: String = "",
        val region: String = "",
        val locality: String = "",
        val street: String = "",
        val name: String = ""
)
