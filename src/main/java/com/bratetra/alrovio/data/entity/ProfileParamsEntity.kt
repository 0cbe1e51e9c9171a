/*
 * Single-field wrapper holding one ProfileEntity in its profile property.
 */
package com.bratetra.alrovio.data.entity

data class ProfileParamsEntity(
    val profile: ProfileEntity
)
