/*
 * Carries a single uuid string as the parameters for creating a token.
 */
package com.bratetra.alrovio.data.entity

data class CreateTokenParamsEntity(
    val uuid: String
)
