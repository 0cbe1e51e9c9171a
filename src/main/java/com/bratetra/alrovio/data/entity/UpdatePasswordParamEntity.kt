package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of a password change: the new password and its confirmation, sent under "user".
 */
data class UpdatePasswordParamEntity(
    var user: PasswordEntity
) {
    data class PasswordEntity(
        var password: String,
        @SerializedName("password_confirmation")
        var passwordConfirmation: String
    )

    companion object {
        fun create(password: String, passwordConfirmation: String) =
            UpdatePasswordParamEntity(PasswordEntity(password, passwordConfirmation))
    }
}
