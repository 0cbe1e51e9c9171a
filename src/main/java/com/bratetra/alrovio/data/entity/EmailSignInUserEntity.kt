/*
 * Gson request body that carries the login, password and timezone strings under the same JSON
 * keys.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class EmailSignInUserEntity(

    @SerializedName("login")
    val login: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("timezone")
    val timezone: String
)
