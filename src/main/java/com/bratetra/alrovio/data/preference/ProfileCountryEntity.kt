/*
 * Mutable record of one country entry, filled by ProfileCacheEntity.create.
 */
package com.bratetra.alrovio.data.preference

data class ProfileCountryEntity(
    var id: Int? = null,
    var countryId: Int = 0,
    var isAddedByUser: Boolean = false,
    var destroy: Boolean = false
)
