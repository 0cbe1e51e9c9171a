/*
 * Callback receiving the CountryParam of a clicked interested-country item in a RecyclerView.
 */
package com.bratetra.alrovio.presentation.util

import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl

interface OnInterestedCountryRecyclerViewItemClickListener {
    fun onClickInterestedCountry(country: ProfileEditRepositoryImpl.Companion.CountryParam)
}
