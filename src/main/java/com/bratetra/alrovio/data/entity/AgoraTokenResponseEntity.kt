/*
 * Carries a single string payload from the response's data field.
 */
package com.bratetra.alrovio.data.entity

data class AgoraTokenResponseEntity(
        val data: String
)
