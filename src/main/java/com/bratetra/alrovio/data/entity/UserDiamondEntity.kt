/*
 * Holds a user's diamond total and optional PayPal email, defaulting to empty.
 */
package com.bratetra.alrovio.data.entity

data class UserDiamondEntity(
    val totalDiamonds: Float = 0f,
    val paypalAccountEmail: String? = null
)
