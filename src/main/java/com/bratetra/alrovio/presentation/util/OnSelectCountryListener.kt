/*
 * Callback receiving the CountryInfo chosen in a country selection.
 */
package com.bratetra.alrovio.presentation.util

import com.bratetra.alrovio.ui.CountryInfo

interface OnSelectCountryListener {
    fun onSelectCountry(countryInfo: CountryInfo)
}
