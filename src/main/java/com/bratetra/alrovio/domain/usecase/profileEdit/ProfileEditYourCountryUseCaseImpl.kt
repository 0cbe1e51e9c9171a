/*
 * Implements the country read and update by delegating to getWellKnownCountry and
 * updateWellKnownCountry, and throws a NullPointerException when the update returns null.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit

import com.bratetra.alrovio.data.realm.ProfileEditRealm
import com.bratetra.alrovio.domain.repository.ProfileEditRepository

class ProfileEditYourCountryUseCaseImpl(val repository: ProfileEditRepository) : ProfileEditYourCountryUseCase {
    override fun getYourCountryId(): Int? {
        return repository.getWellKnownCountry()
    }

    override fun updateYourCountry(countryId: String?): ProfileEditRealm {
        return repository.updateWellKnownCountry(countryId)!!
    }
}
