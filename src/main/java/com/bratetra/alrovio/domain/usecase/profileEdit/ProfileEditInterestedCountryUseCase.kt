package com.bratetra.alrovio.domain.usecase.profileEdit

import com.bratetra.alrovio.data.realm.ProfileEditRealm
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.CountryParam
import rx.Observable

/**
 * The interested-country step of profile edit: reads and changes the countries held in the edit record.
 */
interface ProfileEditInterestedCountryUseCase {
    fun getInterestedCountry(): MutableList<CountryParam>

    fun addInterestedCountry(countryId: Long): Observable<ProfileEditRealm?>

    fun getUserSelectedInterestedCountryIds(): Array<Int>

    fun updateInterestedCountry(id: Long?, newCountryId: Long, oldCountryId: Long): ProfileEditRealm

    fun deleteInterestedCountry(id: Long?, countryId: Long): ProfileEditRealm
}
