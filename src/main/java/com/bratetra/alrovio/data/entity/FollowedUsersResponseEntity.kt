/*
 * Wraps the followed-users page, which Gson reads from the top-level data key.
 */
package com.bratetra.alrovio.data.entity

data class FollowedUsersResponseEntity(
    val data: FollowedUsersEntity
)
