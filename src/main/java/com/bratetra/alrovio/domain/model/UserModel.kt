package com.bratetra.alrovio.domain.model

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.LanguageInfo
import app.country.LanguageRegistry
import com.bratetra.alrovio.data.realm.CountryRealm
import com.bratetra.alrovio.data.realm.Language
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import io.realm.RealmList

/**
 * The signed-in user as the older screens see it; the user and the session are the ones kept in
 * UserPref.
 */
object UserModel {
    /**
     * A client for the current session's access token, built on each read.
     */
    fun getApiClient(): ApiClient = ApiClientManager.buildApiClient(UserPref.user.session.accessToken)

    /**
     * The user's study languages, in the user's order; ids the app does not know are left out.
     */
    fun getIxbeVoInfo(): List<LanguageInfo> =
        UserPref.user.studyLanguages.mapNotNull { LanguageRegistry.getLanguageById(it.languageId) }

    /**
     * The user's native languages, in the user's order; ids the app does not know are left out.
     */
    fun getNativeLanguageInfo(): List<LanguageInfo> =
        UserPref.user.nativeLanguages.mapNotNull { LanguageRegistry.getLanguageById(it.languageId) }

    /**
     * The signed-in user as the older screens' User, filled from the stored user; null for a guest.
     */
    fun getCurrentUser(): User? {
        val stored = UserPref.user
        val session = Session.getActiveSession() ?: return null
        val user = User()
        user.setId(stored.id)
        user.setName(stored.name)
        user.setEmail(stored.email)
        user.setImageUrl(stored.imageUrl)
        user.setPremium(stored.isPremium)
        user.setTimezone(stored.timezone)
        user.setNativeLanguages(stored.nativeLanguages.mapTo(RealmList()) { toLanguage(it) })
        user.setStudyLanguages(stored.studyLanguages.mapTo(RealmList()) { toLanguage(it) })
        user.setUserInterestedCountries(stored.userInterestedCountries.mapTo(RealmList()) { toCountry(it) })
        user.setWellknownCountry(toCountry(stored.wellknownCountry))
        user.setSession(session)
        return user
    }

    private fun toLanguage(stored: com.bratetra.alrovio.data.preference.LanguagePrefEntity): Language {
        val language = Language()
        language.setId(stored.id?.toLong())
        language.setLanguageId(stored.languageId)
        language.setLearningLevelId(stored.learningLevelId)
        language.setNativeLanguage(stored.nativeLanguage)
        return language
    }

    private fun toCountry(stored: com.bratetra.alrovio.data.preference.CountryPrefEntity): CountryRealm {
        val country = CountryRealm()
        country.setId(stored.id?.toLong())
        country.setCountryId(stored.countryId.toLong())
        return country
    }

    /**
     * The countries the user is interested in, in the user's order; ids the app does not know are
     * left out.
     */
    fun getCountryInfo(): List<CountryInfo> =
        UserPref.user.userInterestedCountries.mapNotNull { CountryInfoManager.get(it.countryId) }

    /** The country the user knows well; null when none is set or its id is unknown. */
    fun getWellKnownCountryInfo(): CountryInfo? = CountryInfoManager.get(UserPref.user.wellknownCountry.countryId)
}
