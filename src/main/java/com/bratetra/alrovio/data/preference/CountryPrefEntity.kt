/*
 * Country preference record that counts as empty when countryId is 0, whatever id holds.
 */
package com.bratetra.alrovio.data.preference

data class CountryPrefEntity(var id: Int? = null, var countryId: Int = 0) {
    fun isEmpty(): Boolean {
        return countryId == 0
    }
}
