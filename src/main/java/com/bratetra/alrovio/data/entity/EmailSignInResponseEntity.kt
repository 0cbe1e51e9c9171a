/*
 * Gson model of a sign-in reply: a JSON token plus a nested profile.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class EmailSignInResponseEntity(

    @SerializedName("token")
    val token: String,

    @SerializedName("profile")
    val profile: ProfileEntity
)
