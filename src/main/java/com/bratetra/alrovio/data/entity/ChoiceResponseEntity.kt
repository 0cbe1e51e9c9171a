/*
 * Holds a single count that defaults to zero; with no SerializedName annotation, Gson maps it to
 * the key count.
 */
package com.bratetra.alrovio.data.entity

data class ChoiceResponseEntity(
    val count: Long = 0
)
