/*
 * Holds the origin, from, to and text strings of one translation, none of them nullable, plus a
 * hash_prefix value that may be null.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class TranslatedResult(
        @SerializedName("origin") val origin: String,
        @SerializedName("from") val from: String,
        @SerializedName("to") val to: String,
        @SerializedName("text") val text: String,
        @SerializedName("hash_prefix") val hashPrefix: String?
)
