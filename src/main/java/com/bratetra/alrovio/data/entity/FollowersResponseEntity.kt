/*
 * Wraps the followers page, which Gson reads from the top-level data key.
 */
package com.bratetra.alrovio.data.entity

data class FollowersResponseEntity(
    val data: FollowersEntity
)
