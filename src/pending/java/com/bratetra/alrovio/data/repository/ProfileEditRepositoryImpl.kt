package com.bratetra.alrovio.data.repository

import com.a.a.x
import com.bratetra.alrovio.data.entity.param.ProfileParams
import com.bratetra.alrovio.data.entity.response.Country
import com.bratetra.alrovio.data.entity.response.Language
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.realm.ProfileEditInterestedCountry
import com.bratetra.alrovio.data.realm.ProfileEditLanguageRealm
import com.bratetra.alrovio.data.realm.ProfileEditRealm
import com.bratetra.alrovio.data.realm.ProfileEditUserRealm
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.domain.repository.ProfileEditRepository
import com.bratetra.alrovio.util.CrashLogger
import io.realm.ad
import io.realm.ak
import java.util.Random
import rx.a_2
import rx.c.b_2
import rx.e_2
import rx.schedulers.Schedulers

/**
 * Holds one pending profile edit in the local store. Entries taken from the server profile carry
 * addedByUser = false and are only flagged on delete, while entries added during the edit carry
 * addedByUser = true and are removed outright.
 */
class ProfileEditRepositoryImpl : ProfileEditRepository {

    companion object {
        /**
         * destroy carries FLAG_DESTROY or FLAG_NOT_DESTROY. id stays null until copied from a
         * stored entry.
         */
        class LanguageParam(
                var id: Long? = null,
                var languageId: Long = 0,
                var level: Long = 0,
                var isNative: Boolean = false,
                var destroy: Long = 0
        )

        class CountryParam(
                var id: Long? = null,
                var countryId: Long? = null,
                var destroy: Long = 0
        )
    }

    /**
     * Level ids that addNativeLanguage treats as native. createLanguages marks only level 5 as
     * native, and the level updaters set level 6 to not native.
     */
    val ID_NATIVE = 5L
    val ID_SEMI_NATIVE = 6L

    val FLAG_DESTROY = 1L
    val FLAG_NOT_DESTROY = 0L

    /**
     * These strings name fields in the queries below, so they must match the property names of the
     * stored classes. A mismatch fails only when the query runs.
     */
    val KEY_IS_USER_ADDED = "isAddedByUser"
    val KEY_LANGUAGE_ID = "languageId"
    val KEY_COUNTRY_ID = "countryId"
    val KEY_DESTROY = "destroy"
    val KEY_ID = "id"

    val realm: ad = ad.n()

    /**
     * A null profile falls through to a server load instead of building the edit from the
     * argument.
     */
    override fun createProfileEditParameterByResponse(profile: Profile?): e_2<Pair<ProfileEditRealm?, Profile>> {
        return if (profile != null) {
            realm.b()
            val parameter = realm.a(ProfileEditRealm::class.java)
            val user = realm.a(ProfileEditUserRealm::class.java)

            user.id = profile.user.id
            user.name = profile.user.name

            val nativeLanguages = profile.user._nativeLanguages_attributes
            user.nativeLanguages = createLanguages(nativeLanguages)
            val studyLanguages = profile.user._studyLanguages_attributes
            user.studyLanguages = createLanguages(studyLanguages)
            val interestedCountries = profile.user.countryList
            user.interestedCountries = createCountries(interestedCountries)

            parameter.selfIntroduction = profile.selfIntroduction
            // countryId is stored as a whole-number string so getWellKnownCountry can parse it
            // back. For example, 81L becomes "81", and a missing country becomes "0".
            if (profile.countryId != null) {
                parameter.countryId = profile.countryId!!.toInt().toString()
            } else {
                parameter.countryId = "0"
            }
            parameter.user = user

            realm.c()

            return e_2.a(Pair(getUpdatedEditParam(), profile))
        } else {
            creteProfileEditParameterFromApi()
        }
    }

    fun creteProfileEditParameterFromApi(): e_2<Pair<ProfileEditRealm?, Profile>> {
        return e_2.a(e_2.a_2<Pair<ProfileEditRealm?, Profile>> { subscriber ->
            loadProfile()
                    .doOnNext { profile ->
                        createProfileEditParameterByResponse(profile)
                        // This path only emits onNext and never onCompleted, so subscribers must
                        // not wait for completion.
                        subscriber.onNext(Pair(getUpdatedEditParam(), profile))
                    }
                    .doOnError { error -> subscriber.onError(error) }
                    .subscribe()
        })
    }

    override fun getCurrentEditData(): ProfileEditRealm? {
        // Returns null when no edit has been stored yet.
        val firstEdit = realm.b(ProfileEditRealm::class.java).c()
        return if (firstEdit == null) {
            null
        } else {
            realm.e(firstEdit)
        }
    }

    override fun convertRealmObjectToPostObject(): ProfileParams {
        return ProfileParams()
    }

    override fun addNativeLanguage(languageId: Long, level: Long): ProfileEditRealm? {
        // A language removed earlier in this edit is restored instead of being added again
        val firstEdit = realm.b(ProfileEditRealm::class.java).c()
        // Matches an entry with the same languageId that is currently flagged FLAG_DESTROY. The
        // edit must already exist, or dereferencing firstEdit throws.
        val existingNativeLanguage = firstEdit.user.nativeLanguages.c().b(KEY_ID).a(KEY_LANGUAGE_ID, languageId).a(KEY_DESTROY, FLAG_DESTROY).c()

        realm.b()
        if (existingNativeLanguage != null) {
            existingNativeLanguage.destroy = FLAG_NOT_DESTROY
            realm.c()

            return getUpdatedEditParam()
        } else {
            val newNativeLanguage = realm.a(ProfileEditLanguageRealm::class.java)
            // The temporary id is in the range 0 to Integer.MAX_VALUE - 1. Nothing here checks it
            // against ids already present.
            newNativeLanguage.id = Random().nextInt(Integer.MAX_VALUE).toLong()
            newNativeLanguage.languageId = languageId
            // Levels 5 and 6 both set isNative. Any other level leaves the field at its default.
            when (level.toInt()) {
                ID_NATIVE.toInt() -> newNativeLanguage.isNative = true
                ID_SEMI_NATIVE.toInt() -> newNativeLanguage.isNative = true
            }
            newNativeLanguage.destroy = FLAG_NOT_DESTROY
            newNativeLanguage.level = level
            newNativeLanguage.addedByUser = true
            realm.b(ProfileEditRealm::class.java).c().user.nativeLanguages.a(newNativeLanguage)

            realm.c()

            return getUpdatedEditParam()
        }
    }

    override fun addIxbeVo(languageId: Long, level: Long): ProfileEditRealm? {
        // Same restore-before-add rule as addNativeLanguage. A study language is never marked
        // native.
        val firstEdit = realm.b(ProfileEditRealm::class.java).c()
        val existingLanguage: ProfileEditLanguageRealm? = firstEdit.user.studyLanguages.c().b(KEY_ID).a(KEY_LANGUAGE_ID, languageId).a(KEY_DESTROY, FLAG_DESTROY).c()

        realm.b()
        if (existingLanguage != null) {
            existingLanguage.destroy = FLAG_NOT_DESTROY
            realm.c()

            return getUpdatedEditParam()
        } else {
            val newLanguage: ProfileEditLanguageRealm = realm.a(ProfileEditLanguageRealm::class.java)
            newLanguage.id = Random().nextInt(Integer.MAX_VALUE).toLong()
            newLanguage.languageId = languageId
            newLanguage.isNative = false
            newLanguage.destroy = FLAG_NOT_DESTROY
            newLanguage.level = level
            newLanguage.addedByUser = true

            realm.b(ProfileEditRealm::class.java).c().user.studyLanguages.a(newLanguage)
            realm.c()

            return getUpdatedEditParam()
        }
    }

    override fun addInterestedCountry(countryId: Long): e_2<ProfileEditRealm?> {
        return try {
            // Both lookups run when this method is called, not when the stream is subscribed, so a
            // missing edit throws here and is caught below.
            val existingCountry = realm.b(ProfileEditRealm::class.java).c().user.interestedCountries.c()
            val deletedCountry: ProfileEditInterestedCountry? = realm.b(ProfileEditRealm::class.java).c().user.interestedCountries.c().b(KEY_ID).a(KEY_COUNTRY_ID, countryId).a(KEY_DESTROY, FLAG_DESTROY).c()
            e_2.a(e_2.a_2<ProfileEditRealm?> { subscriber ->
                realm.b()
                if (deletedCountry != null) {
                    deletedCountry.destroy = FLAG_NOT_DESTROY
                } else if (existingCountry.a(KEY_COUNTRY_ID, countryId).a(KEY_DESTROY, FLAG_NOT_DESTROY).c() == null) {
                    val newInterestedCountry = realm.a(ProfileEditInterestedCountry::class.java)
                    // Unlike the language ids, this unbounded nextInt() can be negative.
                    val newInterestedCountryId = Random().nextInt()
                    newInterestedCountry.id = newInterestedCountryId.toLong()
                    newInterestedCountry.countryId = countryId
                    newInterestedCountry.destroy = FLAG_NOT_DESTROY
                    newInterestedCountry.addedByUser = true
                    realm.b(ProfileEditRealm::class.java).c().user.interestedCountries.a(newInterestedCountry)
                }
                realm.c()
                subscriber.onNext(getUpdatedEditParam())
                subscriber.onCompleted()
            })
        } catch (e: NullPointerException) {
            e.printStackTrace()
            val data = x()
            data.a("PARAMETER", "Investigating", "調査中です")
            CrashLogger.getInstance().sendWithData(e, data)
            e_2.a()
        }
    }

    override fun addWellKnownCountry(countryId: Long): ProfileEditRealm {
        return ProfileEditRealm()
    }

    override fun updateNativeLanguage(id: Long?, newLanguageId: Long, oldLanguageId: Long): ProfileEditRealm? {
        // Three candidates: a destroyed entry with this id to restore, an active entry with this
        // id to relabel, and an active id-0 entry holding oldLanguageId for callers that pass no
        // id.
        val newCreatedNativeLanguage = realm.b(ProfileEditRealm::class.java).c().user.nativeLanguages.c().a(KEY_ID, id).a(KEY_DESTROY, FLAG_DESTROY).c()
        val updatedNativeLanguage = realm.b(ProfileEditRealm::class.java).c().user.nativeLanguages.c().a(KEY_ID, id).a(KEY_DESTROY, FLAG_NOT_DESTROY).c()
        val dummyNativeLanguage = realm.b(ProfileEditRealm::class.java).c().user.nativeLanguages.c().a(KEY_ID, 0).a(KEY_DESTROY, FLAG_NOT_DESTROY).a(KEY_LANGUAGE_ID, oldLanguageId).c()

        realm.b()
        // Order matters. A destroyed match is restored and keeps its old languageId; newLanguageId
        // is applied only in the later branches.
        return if (id != null && newCreatedNativeLanguage != null) {
            newCreatedNativeLanguage.destroy = 0
            realm.c()

            getUpdatedEditParam()
        } else if (id == null && dummyNativeLanguage != null) {
            dummyNativeLanguage.languageId = newLanguageId
            realm.c()

            getUpdatedEditParam()
        } else if (updatedNativeLanguage != null) {
            updatedNativeLanguage.languageId = newLanguageId
            realm.c()

            getUpdatedEditParam()
        } else {
            realm.c()

            // An empty ProfileEditRealm signals that no entry matched and nothing changed.
            ProfileEditRealm()
        }
    }

    override fun updateIxbeVo(id: Long?, newLanguageId: Long, oldLanguageId: Long): ProfileEditRealm? {
        // Same three-way lookup and branch order as updateNativeLanguage, applied to study
        // languages.
        val newCreatedNativeLanguage = realm.b(ProfileEditRealm::class.java).c().user.studyLanguages.c().a(KEY_ID, id).a(KEY_DESTROY, FLAG_DESTROY).c()
        val updatedNativeLanguage = realm.b(ProfileEditRealm::class.java).c().user.studyLanguages.c().a(KEY_ID, id).a(KEY_DESTROY, FLAG_NOT_DESTROY).c()
        val dummyNativeLanguage = realm.b(ProfileEditRealm::class.java).c().user.studyLanguages.c().a(KEY_ID, 0).a(KEY_DESTROY, FLAG_NOT_DESTROY).a(KEY_LANGUAGE_ID, oldLanguageId).c()

        realm.b()
        return if (id != null && newCreatedNativeLanguage != null) {
            newCreatedNativeLanguage.destroy = 0
            realm.c()

            getUpdatedEditParam()
        } else if (id == null && dummyNativeLanguage != null) {
            dummyNativeLanguage.languageId = newLanguageId
            realm.c()

            getUpdatedEditParam()
        } else if (updatedNativeLanguage != null) {
            updatedNativeLanguage.languageId = newLanguageId
            realm.c()

            getUpdatedEditParam()
        } else {
            realm.c()

            ProfileEditRealm()
        }
    }

    override fun updateInterestedCountry(id: Long?, newCountryId: Long, oldCountryId: Long): ProfileEditRealm? {
        // Same restore, relabel and id-less match as the language updates. Here the id-less branch
        // also requires id to be null.
        val newCreatedInterestedCountry = realm.b(ProfileEditRealm::class.java).c().user.interestedCountries.c().a(KEY_ID, id).a(KEY_DESTROY, FLAG_DESTROY).c()
        val presentInterestedCountry = realm.b(ProfileEditRealm::class.java).c().user.interestedCountries.c().a(KEY_ID, id).a(KEY_DESTROY, FLAG_NOT_DESTROY).c()
        val dummyInterestedCountry = realm.b(ProfileEditRealm::class.java).c().user.interestedCountries.c().a(KEY_ID).a(KEY_DESTROY, FLAG_NOT_DESTROY).a(KEY_COUNTRY_ID, oldCountryId).c()

        realm.b()
        return if (id != null && newCreatedInterestedCountry != null) {
            newCreatedInterestedCountry.destroy = FLAG_NOT_DESTROY
            realm.c()

            getUpdatedEditParam()
        } else if (id != null && presentInterestedCountry != null) {
            presentInterestedCountry.countryId = newCountryId
            realm.c()

            getUpdatedEditParam()
        } else if (id == null && dummyInterestedCountry != null) {
            dummyInterestedCountry.countryId = newCountryId
            realm.c()

            getUpdatedEditParam()
        } else {
            realm.c()

            ProfileEditRealm()
        }
    }

    /**
     * A null countryId leaves the store untouched and returns an empty ProfileEditRealm.
     */
    override fun updateWellKnownCountry(countryId: String?): ProfileEditRealm? {
        return if (countryId != null) {
            realm.a(ad.a_2 { transactionRealm ->
                transactionRealm.b(ProfileEditRealm::class.java).c().countryId = countryId
            })

            getUpdatedEditParam()
        } else {
            ProfileEditRealm()
        }
    }

    override fun updateNativeLanguageLevel(id: Long?, languageId: Long, newLevelId: Long, oldLevelId: Long): ProfileEditRealm? {
        // An entry matched by languageId alone takes precedence over the match by id.
        val newCreatedLanguage = realm.b(ProfileEditRealm::class.java).c().user.nativeLanguages.c().a(KEY_ID).a(KEY_LANGUAGE_ID, languageId).a(KEY_DESTROY, FLAG_NOT_DESTROY).c()
        val updatedLanguage = realm.b(ProfileEditRealm::class.java).c().user.nativeLanguages.c().a(KEY_ID, id).a(KEY_LANGUAGE_ID, languageId).a(KEY_DESTROY, FLAG_NOT_DESTROY).c()

        // Level 5 sets isNative and level 6 clears it. Other levels keep the current flag.
        return if (newCreatedLanguage != null) {
            realm.b()
            newCreatedLanguage.level = newLevelId
            when (newLevelId.toInt()) {
                5 -> newCreatedLanguage.isNative = true
                6 -> newCreatedLanguage.isNative = false
            }
            realm.c()

            getUpdatedEditParam()
        } else if (updatedLanguage != null) {
            realm.b()
            updatedLanguage.level = newLevelId
            when (newLevelId.toInt()) {
                5 -> updatedLanguage.isNative = true
                6 -> updatedLanguage.isNative = false
            }
            realm.c()

            getUpdatedEditParam()
        } else {
            // When nothing matches, the stored edit is returned unchanged rather than an empty
            // object.
            getUpdatedEditParam()
        }
    }

    override fun updateIxbeVoLevel(id: Long?, languageId: Long, newLevelId: Long, oldLevelId: Long): ProfileEditRealm? {
        val newCreatedLanguage = realm.b(ProfileEditRealm::class.java).c().user.studyLanguages.c().a(KEY_ID).a(KEY_LANGUAGE_ID, languageId).a(KEY_DESTROY, FLAG_NOT_DESTROY).c()
        val updatedLanguage = realm.b(ProfileEditRealm::class.java).c().user.studyLanguages.c().a(KEY_ID, id).a(KEY_LANGUAGE_ID, languageId).a(KEY_DESTROY, FLAG_NOT_DESTROY).c()

        return if (newCreatedLanguage != null) {
            realm.b()
            newCreatedLanguage.level = newLevelId
            realm.c()

            getUpdatedEditParam()
        } else if (updatedLanguage != null) {
            realm.b()
            updatedLanguage.level = newLevelId
            realm.c()

            getUpdatedEditParam()
        } else {
            getUpdatedEditParam()
        }
    }

    override fun deleteNativeLanguage(id: Long?, languageId: Long): ProfileEditRealm? {
        // Entries added during this edit are removed; entries from the profile are only flagged for destruction
        val dummyNativeLanguage = realm.b(ProfileEditRealm::class.java).c().user.nativeLanguages.c().a(KEY_LANGUAGE_ID, languageId).a(KEY_ID, id).a(KEY_IS_USER_ADDED, true).c()
        // Only profile-sourced entries reach this branch. They are kept but flagged, so
        // getNativeLanguages hides them while the destroy flag stays available.
        val presentNativeLanguage = realm.b(ProfileEditRealm::class.java).c().user.nativeLanguages.c().a(KEY_LANGUAGE_ID, languageId).a(KEY_ID, id).a(KEY_IS_USER_ADDED, false).c()

        return if (dummyNativeLanguage != null) {
            realm.b()
            // The user-added match is queried again here instead of reusing dummyNativeLanguage.
            realm.b(ProfileEditRealm::class.java).c().user.nativeLanguages.c().a(KEY_LANGUAGE_ID, languageId).a(KEY_ID, id).a(KEY_IS_USER_ADDED, true).b().c()
            realm.c()

            getUpdatedEditParam()
        } else if (presentNativeLanguage != null) {
            realm.b()
            presentNativeLanguage.destroy = FLAG_DESTROY
            realm.c()

            getUpdatedEditParam()
        } else {
            ProfileEditRealm()
        }
    }

    override fun deleteIxbeVo(id: Long?, languageId: Long): ProfileEditRealm? {
        // Same delete rule as deleteNativeLanguage, applied to study languages.
        val dummyNativeLanguage = realm.b(ProfileEditRealm::class.java).c().user.studyLanguages.c().a(KEY_LANGUAGE_ID, languageId).a(KEY_ID, id).a(KEY_IS_USER_ADDED, true).c()
        val presentNativeLanguage = realm.b(ProfileEditRealm::class.java).c().user.studyLanguages.c().a(KEY_LANGUAGE_ID, languageId).a(KEY_ID, id).a(KEY_IS_USER_ADDED, false).c()

        return if (dummyNativeLanguage != null) {
            realm.b()
            realm.b(ProfileEditRealm::class.java).c().user.studyLanguages.c().a(KEY_LANGUAGE_ID, languageId).a(KEY_ID, id).a(KEY_IS_USER_ADDED, true).b().c()
            realm.c()

            getUpdatedEditParam()
        } else if (presentNativeLanguage != null) {
            realm.b()
            presentNativeLanguage.destroy = FLAG_DESTROY
            realm.c()

            getUpdatedEditParam()
        } else {
            ProfileEditRealm()
        }
    }

    override fun deleteInterestedCountry(id: Long?, countryId: Long): ProfileEditRealm? {
        // Same delete rule as deleteNativeLanguage, applied to interested countries.
        val dummyInterestedCountry = realm.b(ProfileEditRealm::class.java).c().user.interestedCountries.c().a(KEY_COUNTRY_ID, countryId).a(KEY_ID, id).a(KEY_IS_USER_ADDED, true).c()
        val presentInterestedCountry = realm.b(ProfileEditRealm::class.java).c().user.interestedCountries.c().a(KEY_COUNTRY_ID, countryId).a(KEY_ID, id).a(KEY_IS_USER_ADDED, false).c()

        return if (dummyInterestedCountry != null) {
            realm.b()
            realm.b(ProfileEditRealm::class.java).c().user.interestedCountries.c().a(KEY_COUNTRY_ID, countryId).a(KEY_ID, id).a(KEY_IS_USER_ADDED, true).b().c()
            realm.c()

            getUpdatedEditParam()
        } else if (presentInterestedCountry != null) {
            realm.b()
            presentInterestedCountry.destroy = FLAG_DESTROY
            realm.c()

            getUpdatedEditParam()
        } else {
            ProfileEditRealm()
        }
    }

    /**
     * All four stored types are cleared together so no orphaned child entries survive. The shared
     * realm is closed only when shouldClose is set and the deletion succeeds; errors are only
     * printed.
     */
    override fun deleteAllEditParameter(shouldClose: Boolean) {
        realm.a(ad.a_2 { transactionRealm ->
            transactionRealm.delete(ProfileEditRealm::class.java)
            transactionRealm.delete(ProfileEditUserRealm::class.java)
            transactionRealm.delete(ProfileEditLanguageRealm::class.java)
            transactionRealm.delete(ProfileEditInterestedCountry::class.java)
        }, object : ad.a_2.c_2 {
            override fun onSuccess() {
                if (shouldClose) realm.close()
            }
        }, ad.a_2.b_2 { error -> error.printStackTrace() })
    }

    override fun getNativeLanguages(): List<ProfileEditRepositoryImpl.Companion.LanguageParam> {
        val nativeLanguagesList = ArrayList<LanguageParam>()
        // Entries flagged FLAG_DESTROY are left out, so the list shows only what the user
        // currently sees. This reads the first stored user and throws if none exists.
        for (realmLanguage in realm.b(ProfileEditUserRealm::class.java).c().nativeLanguages) {
            if (realmLanguage.destroy == FLAG_NOT_DESTROY) {
                val language = LanguageParam()
                language.id = realmLanguage.id
                language.languageId = realmLanguage.languageId
                language.level = realmLanguage.level
                language.isNative = realmLanguage.isNative
                language.destroy = realmLanguage.destroy
                nativeLanguagesList.add(language)
            }
        }
        return nativeLanguagesList
    }

    override fun getStudyLanguages(): List<ProfileEditRepositoryImpl.Companion.LanguageParam> {
        val studyLanguagesList = ArrayList<LanguageParam>()
        for (realmLanguage in realm.b(ProfileEditUserRealm::class.java).c().studyLanguages) {
            if (realmLanguage.destroy == FLAG_NOT_DESTROY) {
                val language = LanguageParam()
                language.id = realmLanguage.id
                language.languageId = realmLanguage.languageId
                language.level = realmLanguage.level
                language.isNative = realmLanguage.isNative
                language.destroy = realmLanguage.destroy
                studyLanguagesList.add(language)
            }
        }
        return studyLanguagesList
    }

    /**
     * Returns null when no edit or no country is stored. A non-numeric countryId makes parseInt
     * throw NumberFormatException.
     */
    override fun getWellKnownCountry(): Int? {
        val profileEditRealm = realm.b(ProfileEditRealm::class.java).c()
        return if (profileEditRealm == null || profileEditRealm.countryId == null) {
            null
        } else Integer.parseInt(profileEditRealm.countryId)
    }

    override fun getInterestedCountry(): List<ProfileEditRepositoryImpl.Companion.CountryParam> {
        var countryParamList = ArrayList<CountryParam>()
        val profileEditUserRealm = realm.b(com.bratetra.alrovio.data.realm.ProfileEditUserRealm::class.java).c()
        // Unlike the language getters, this returns an empty list when no user is stored.
        if (profileEditUserRealm?.interestedCountries != null) {
            for (realmCountry in profileEditUserRealm.interestedCountries) {
                if (realmCountry.destroy == FLAG_NOT_DESTROY) {
                    val country = CountryParam()
                    country.id = realmCountry.id
                    country.countryId = realmCountry.countryId
                    country.destroy = realmCountry.destroy
                    countryParamList.add(country)
                }
            }
        }
        return countryParamList
    }

    /**
     * The name may be set to null. The self-introduction is always replaced.
     */
    override fun updateUserNameAndSelfIntroduction(userName: String?, selfIntroduction: String): e_2<ProfileEditRealm?> {
        return e_2.a(e_2.a_2<ProfileEditRealm?> { subscriber ->
            realm.b()
            val firstEdit = realm.b(ProfileEditRealm::class.java).c()
            val firstEditUser = firstEdit.user
            firstEditUser.name = userName
            firstEdit.selfIntroduction = selfIntroduction
            realm.c()
            subscriber.onNext(getUpdatedEditParam())
            subscriber.onCompleted()
        })
    }

    /**
     * Same filter and copy as getNativeLanguages, but over a list passed in by the caller.
     */
    private fun createNativeLanguageMutableList(nativeLanguages: ak<ProfileEditLanguageRealm>): List<LanguageParam> {
        val nativeLanguagesList = ArrayList<LanguageParam>()
        for (realmLanguage in nativeLanguages) {
            if (realmLanguage.destroy == FLAG_NOT_DESTROY) {
                val language = LanguageParam()
                language.id = realmLanguage.id
                language.languageId = realmLanguage.languageId
                language.level = realmLanguage.level
                language.isNative = realmLanguage.isNative
                language.destroy = realmLanguage.destroy
                nativeLanguagesList.add(language)
            }
        }
        return nativeLanguagesList
    }

    override fun saveRealmProfileEdit(profile: Profile): e_2<Profile> {
        return e_2.a(b_2<a_2<Profile>> { emitter ->
            createProfileEditParameterByResponse(profile)
            emitter.onNext(profile)
            emitter.onCompleted()
        }, a_2.a_3.a)
    }

    override fun loadProfile(): e_2<Profile> {
        val userId = getUser().id
        // The profile request is placed on the io scheduler, and only the profile field of the
        // response is emitted.
        return Session.getApi().profile(userId).b(Schedulers.io()).c { it.profile }
    }

    override fun saveUpdatedProfile(profile: ProfileParams): e_2<Profile> {
        val userId = getUser().id
        return Session.getApi().updateProfile(userId, profile).b(Schedulers.io()).c { it.profile }
    }

    override fun delete(shouldClose: Boolean, profile: Profile?): e_2<Profile> {
        return e_2.a(b_2<a_2<Profile>> { emitter ->
            deleteAllEditParameter(shouldClose)
            emitter.onNext(profile)
            emitter.onCompleted()
        }, a_2.a_3.a)
    }

    /**
     * Each server language becomes a profile-sourced entry that keeps its server id. Only learning
     * level 5 counts as native here.
     */
    private fun createLanguages(languages: List<Language>, targetRealm: ad = realm): ak<ProfileEditLanguageRealm> {
        val nativeLanguages: ak<ProfileEditLanguageRealm> = ak()
        for (language in languages) {
            val realmLanguage = targetRealm.a(ProfileEditLanguageRealm::class.java)
            realmLanguage.id = language.id
            realmLanguage.languageId = language.languageId
            realmLanguage.level = language.learningLevelId
            when (language.learningLevelId.toInt()) {
                5 -> realmLanguage.isNative = true
                else -> realmLanguage.isNative = false
            }
            realmLanguage.destroy = FLAG_NOT_DESTROY
            realmLanguage.addedByUser = false
            nativeLanguages.a(realmLanguage)
        }

        return nativeLanguages
    }

    /**
     * Each server country becomes a profile-sourced, non-destroyed entry that keeps its server id.
     */
    private fun createCountries(countries: List<Country>, targetRealm: ad = realm): ak<ProfileEditInterestedCountry> {
        val interestedCountries: ak<ProfileEditInterestedCountry> = ak()
        for (country in countries) {
            val realmCountry = targetRealm.a(ProfileEditInterestedCountry::class.java)
            realmCountry.id = country.id
            realmCountry.countryId = country.countryId
            realmCountry.destroy = FLAG_NOT_DESTROY
            realmCountry.addedByUser = false
            interestedCountries.a(realmCountry)
        }

        return interestedCountries
    }

    /**
     * Every mutator returns this, which is the first stored edit, or null if none exists.
     */
    private fun getUpdatedEditParam(): ProfileEditRealm? {
        return realm.b(ProfileEditRealm::class.java).c()
    }
}
