/*
 * Holds the status string returned by a log request.
 */
package com.bratetra.alrovio.data.entity

data class LogResponseEntity(
    val status: String
)
