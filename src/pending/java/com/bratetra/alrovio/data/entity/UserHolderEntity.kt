package com.bratetra.alrovio.data.entity

import vh.SerializedName

/**
 * Wraps a payload whose "user" key holds the UserEntity.
 */
data class UserHolderEntity(
    @SerializedName("user")
    val user: UserEntity
)
