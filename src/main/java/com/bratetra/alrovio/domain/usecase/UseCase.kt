package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.CountryInfo

/**
 * What every settings use case gives about the signed-in user: the stored user, all of their
 * languages (study languages first, then native ones) and their interested countries.
 */
interface UseCase {
    fun getUser(): UserPrefEntity

    fun getUserLanguages(): MutableList<LanguageInfo>

    fun getUserCountries(): MutableList<CountryInfo>
}
