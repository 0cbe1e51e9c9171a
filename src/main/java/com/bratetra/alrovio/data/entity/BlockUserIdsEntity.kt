/*
 * Carries a list of user ids in the ids field.
 */
package com.bratetra.alrovio.data.entity

data class BlockUserIdsEntity(
    val ids: List<Long>
)
