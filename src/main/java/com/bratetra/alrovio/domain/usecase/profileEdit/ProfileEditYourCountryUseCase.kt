/*
 * Declares reading the country id and updating it from a nullable string id.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit

import com.bratetra.alrovio.data.realm.ProfileEditRealm

interface ProfileEditYourCountryUseCase {
    fun getYourCountryId(): Int?
    fun updateYourCountry(countryId: String?): ProfileEditRealm
}
