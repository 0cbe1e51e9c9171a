/*
 * Holds the list of users read from the JSON key users.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class BlockListEntity(
    @SerializedName("users")
    val users: List<UserEntity>
)
