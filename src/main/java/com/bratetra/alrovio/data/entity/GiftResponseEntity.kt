/*
 * Holds a page of gifts and its pagination; only gifts can be reassigned.
 */
package com.bratetra.alrovio.data.entity

data class GiftResponseEntity(
    var gifts: List<GiftEntity>,
    val pagination: PaginationEntity
)
