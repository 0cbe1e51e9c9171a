package com.bratetra.alrovio.domain.model

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.preference.LanguagePrefEntity
import com.bratetra.alrovio.data.preference.SessionPrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.LanguageInfo
import app.country.LanguageRegistry
import com.bratetra.alrovio.data.realm.CountryRealm
import com.bratetra.alrovio.data.realm.Language
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import io.realm.RealmList
import rx.Observable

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

    /** The same as getCurrentUser(), for the callers that read it as a property. */
    val currentUser: User?
        @JvmName("currentUser") get() = getCurrentUser()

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

    /**
     * Makes the signed-in account the current user: the stored user takes the profile's fields and
     * a session holding the access token. Runs on subscription (the stored user's observers are
     * told on that thread) and emits true once stored.
     */
    fun saveCurrentUserSessionWithToken(token: String, profile: Profile): Observable<Boolean> =
        Observable.fromCallable {
            val stored = UserPref.user
            copyProfile(stored, profile)
            stored.session = SessionPrefEntity(profile.user.name, stored.imageUrl, token)
            UserPref.putUser(stored)
            true
        }

    /**
     * Stores the profile as the signed-in user's when the id is theirs; another user's profile
     * leaves the stored user as it is. Runs on subscription and emits the stored user.
     */
    fun updateUserById(id: Long, profile: Profile): Observable<UserPrefEntity> =
        Observable.fromCallable {
            val stored = UserPref.user
            if (stored.id == id) {
                copyProfile(stored, profile)
                UserPref.putUser(stored)
            }
            stored
        }

    private fun copyProfile(stored: UserPrefEntity, profile: Profile) {
        val account = profile.user
        stored.id = account.id ?: 0
        stored.name = account.name
        stored.imageUrl = profile.imageUrl ?: account.imageUrl
        stored.email = profile.email ?: account.email
        stored.timezone = profile.timezone
        stored.isPremium = !profile.premium.isNullOrBlank()
        stored.premiumTrial = profile.premiumTrial
        stored.premiumPlatform = profile.premiumPlatform
        stored.trekCourseCode = profile.trekCourseCode
        stored.numberOfQuestions = profile.numberOfQuestions ?: 0
        stored.numberOfAnswers = profile.numberOfAnswers ?: 0
        stored.numberOfLikes = profile.numberOfLikes ?: 0
        stored.numberOfBookmarks = profile.numberOfBookmarks ?: 0
        stored.numberOfFeaturedAnswers = profile.numberOfFeaturedAnswers ?: 0
        stored.numberOfQuickResponses = profile.numberOfQuickResponses ?: 0
        stored.numberOfHomework = profile.numberOfHomework ?: 0
        account._nativeLanguages?.let { stored.nativeLanguages = it.map { language -> toPref(language, true) } }
        account._studyLanguages?.let { stored.studyLanguages = it.map { language -> toPref(language, false) } }
    }

    private fun toPref(language: com.bratetra.alrovio.data.entity.response.Language, native: Boolean) =
        LanguagePrefEntity(
            id = language.id?.toInt(),
            languageId = language.languageId?.toInt() ?: 0,
            learningLevelId = language.learningLevelId?.toInt() ?: 0,
            nativeLanguage = native,
            qualityPoint = language.qualityPoint,
            qualityPointTopPercentage = language.qualityPointTopPercentage.toDouble()
        )
}
