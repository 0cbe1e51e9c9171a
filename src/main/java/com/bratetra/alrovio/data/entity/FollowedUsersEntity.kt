/*
 * Holds one page of followed users, read from followed_users, with its pagination.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class FollowedUsersEntity(
    @SerializedName("followed_users")
    val followedUsers: List<FollowEntity>,
    val pagination: PaginationEntity
)
