/*
 * Holds one page of followers with pagination; both keys match the property names.
 */
package com.bratetra.alrovio.data.entity

data class FollowersEntity(
    val followers: List<FollowEntity>,
    val pagination: PaginationEntity
)
