/*
 * Envelope whose data field holds the FirstVisitsEntity from the response.
 */
package com.bratetra.alrovio.data.entity

data class FirstVisitsResponseEntity(
    val data: FirstVisitsEntity
)
