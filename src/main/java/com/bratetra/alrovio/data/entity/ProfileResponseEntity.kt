/*
 * Wraps the single ProfileEntity returned in a profile response.
 */
package com.bratetra.alrovio.data.entity

data class ProfileResponseEntity(
    val profile: ProfileEntity
)
