/*
 * Wraps a single user object read from a JSON "user" key.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class UserHolderEntity(
    @SerializedName("user")
    val user: UserEntity
)
