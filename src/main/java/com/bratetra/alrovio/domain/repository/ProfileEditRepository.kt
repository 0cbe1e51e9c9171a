/*
 * Declares the contract for editing a user profile. It covers reading the user and lookup lists,
 * changing the locally held edit state (ProfileEditRealm), turning that state into ProfileParams
 * for posting, and loading or saving a Profile through rx Observables. Most edit calls take ids
 * and return the updated edit state synchronously. Name and introduction changes, adding an
 * interested country and building edit state from a response are asynchronous instead.
 */
package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.entity.param.ProfileParams
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.realm.ProfileEditRealm
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.data.LanguageInfo
import rx.Observable

/**
 * Profile edit repository interface
 */
interface ProfileEditRepository : Repository {
    /**
     * Redeclared with the same body. The super call compiles only because Repository gives getUser
     * a default implementation, so implementers need not override it.
     */
    override fun getUser(): User = super.getUser()
    override fun getUserCountries(): MutableList<CountryInfo> = super.getUserCountries()
    override fun getUserLanguages(): MutableList<LanguageInfo> = super.getUserLanguages()

    /**
     * The element types are nested classes in the implementation's companion, so this domain
     * interface depends on the data-layer ProfileEditRepositoryImpl.
     */
    fun getStudyLanguages(): MutableList<ProfileEditRepositoryImpl.Companion.LanguageParam>
    fun getNativeLanguages(): MutableList<ProfileEditRepositoryImpl.Companion.LanguageParam>
    fun getInterestedCountry(): MutableList<ProfileEditRepositoryImpl.Companion.CountryParam>
    /**
     * Returns a single nullable Int, not a list like the getters above.
     */
    fun getWellKnownCountry(): Int?

    fun convertRealmObjectToPostObject(): ProfileParams?
    fun saveUpdatedProfile(profile: ProfileParams): Observable<Profile>
    fun loadProfile(): Observable<Profile>

    /**
     * Takes the country id as a nullable String, whereas the other edit calls use Long ids.
     */
    fun updateWellKnownCountry(countryId: String?): ProfileEditRealm?

    fun updateUserNameAndSelfIntroduction(userName: String?, selfIntroduction: String): Observable<ProfileEditRealm?>

    fun getCurrentEditData(): ProfileEditRealm?

    fun updateIxbeVo(id: Long?, newLanguageId: Long, oldLanguageId: Long): ProfileEditRealm?

    fun updateIxbeVoLevel(id: Long?, languageId: Long, newLevelId: Long, oldLevelId: Long): ProfileEditRealm?

    fun deleteIxbeVo(id: Long?, languageId: Long): ProfileEditRealm?

    fun addIxbeVo(languageId: Long, level: Long): ProfileEditRealm?

    fun updateNativeLanguage(id: Long?, newLanguageId: Long, oldLanguageId: Long): ProfileEditRealm?

    fun updateNativeLanguageLevel(id: Long?, languageId: Long, newLevelId: Long, oldLevelId: Long): ProfileEditRealm?

    fun deleteNativeLanguage(id: Long?, languageId: Long): ProfileEditRealm?

    fun addNativeLanguage(languageId: Long, level: Long): ProfileEditRealm?

    fun updateInterestedCountry(id: Long?, newCountryId: Long, oldCountryId: Long): ProfileEditRealm?

    fun deleteInterestedCountry(id: Long?, countryId: Long): ProfileEditRealm?

    fun addInterestedCountry(countryId: Long): Observable<ProfileEditRealm?>

    fun addWellKnownCountry(countryId: Long): ProfileEditRealm?

    fun createProfileEditParameterByResponse(profile: Profile?): Observable<Pair<ProfileEditRealm?, Profile>>
    fun saveRealmProfileEdit(profile: Profile): Observable<Profile>
    /**
     * The null default for profile is declared here, and Kotlin forbids overriding functions from
     * redeclaring it, so every implementation inherits this default.
     */
    fun delete(shouldClose: Boolean, profile: Profile? = null): Observable<Profile>

    fun deleteAllEditParameter(shouldClose: Boolean)
}
