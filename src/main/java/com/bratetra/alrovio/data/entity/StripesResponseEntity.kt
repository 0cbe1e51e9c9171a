/*
 * Holds a nullable status, error message and last4, each defaulting to null.
 */
package com.bratetra.alrovio.data.entity

data class StripesResponseEntity(
    var status: String? = null,
    var errorMessage: String? = null,
    var last4: String? = null
)
