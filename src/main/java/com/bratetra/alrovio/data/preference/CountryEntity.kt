package com.bratetra.alrovio.data.preference

/**
 * CountryEntity object(Entity).
 *
 * Stored value is below.<br />
 *
 * @property id System management id.
 * @property countryId The identify of country.
 */
data class CountryEntity(
    var id: Int? = null,
    var countryId: Int = 0
) {

    /**
     * Whether the value is empty.
     *
     * @return Whether the value is empty.
     */
    fun isEmpty(): Boolean {
        // Zero is the default country id, so a freshly built entity counts as empty even when id
        // is set.
        return countryId == 0
    }
}
