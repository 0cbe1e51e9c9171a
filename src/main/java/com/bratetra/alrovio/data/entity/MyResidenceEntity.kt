/*
 * Wraps a residence address, which Gson reads from the residence key by property name.
 */
package com.bratetra.alrovio.data.entity

data class MyResidenceEntity(
    val residence: AddressEntity
)
