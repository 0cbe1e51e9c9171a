/*
 * Wraps the product units list under the JSON key data.
 */
package com.bratetra.alrovio.data.entity

data class OneTimeProductUnitsResponse(
        val data: List<OneTimeProductUnit>
)
