/*
 * Copies a CountryEntity into text fields for one country attribute entry.
 */
package com.bratetra.alrovio.data.entity.param

import com.bratetra.alrovio.data.entity.CountryEntity

@Deprecated("")
class CountryAttributes(country: CountryEntity) {
    var id: String? = null
    var country_id: String? = null
    var _destroy: String? = null

    init {
        // A missing id stays null rather than becoming text.
        id = if (country.id == null) null else country.id.toString()
        // country_id is left null when countryId is null.
        if (country.countryId != null) {
            country_id = country.countryId.toString()
        }
        // The removal marker is always converted to text.
        _destroy = country.destroy.toString()
    }
}
