/*
 * Serves the profile editor's list of interested countries by passing each read and edit to the
 * injected ProfileEditRepository. Adding returns an Observable, but update and delete return
 * synchronously and force the result non-null with !!, so a null from the repository throws
 * NullPointerException here. The id array is derived from getInterestedCountry.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit

import com.bratetra.alrovio.data.realm.ProfileEditRealm
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.CountryParam
import com.bratetra.alrovio.domain.repository.ProfileEditRepository
import rx.Observable

class ProfileEditInterestedCountryUseCaseImpl(
        val repository: ProfileEditRepository
) : ProfileEditInterestedCountryUseCase {

    override fun getInterestedCountry(): MutableList<CountryParam> {
        return repository.getInterestedCountry()
    }

    override fun addInterestedCountry(countryId: Long): Observable<ProfileEditRealm?> {
        return repository.addInterestedCountry(countryId)
    }

    override fun getUserSelectedInterestedCountryIds(): Array<Int> {
        // Each countryId is forced non-null, so a null entry throws. Long.toInt keeps only the low
        // 32 bits.
        return getInterestedCountry().map { it.countryId?.toInt()!! }.toTypedArray()
    }

    override fun updateInterestedCountry(id: Long?, newCountryId: Long, oldCountryId: Long): ProfileEditRealm {
        return repository.updateInterestedCountry(id, newCountryId, oldCountryId)!!
    }

    override fun deleteInterestedCountry(id: Long?, countryId: Long): ProfileEditRealm {
        return repository.deleteInterestedCountry(id, countryId)!!
    }
}
