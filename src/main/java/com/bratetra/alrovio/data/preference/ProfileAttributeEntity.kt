/*
 * Mutable holder for a profile's interface id and optional timezone.
 */
package com.bratetra.alrovio.data.preference

data class ProfileAttributeEntity(
    var interfaceId: String = "1",
    var timezone: String? = null
)
