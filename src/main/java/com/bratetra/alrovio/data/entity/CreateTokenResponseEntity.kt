/*
 * Holds the token string returned when a token is created.
 */
package com.bratetra.alrovio.data.entity

data class CreateTokenResponseEntity(
    val token: String
)
