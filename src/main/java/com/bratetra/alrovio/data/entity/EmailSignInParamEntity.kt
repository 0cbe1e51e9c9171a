/*
 * Email sign-in request body holding the user object, a uuid, and a nullable
 * "sessions_create_token" string.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class EmailSignInParamEntity(
    @SerializedName("user") val user: EmailSignInUserEntity,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("sessions_create_token") val sessionsCreateToken: String?
)
