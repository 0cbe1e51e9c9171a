/*
 * Keeps a draft of the user's profile edit in Realm. It copies a Profile, given or fetched from
 * the API, into a ProfileEditRealm with its user, language lists and country list, lets the edit
 * screen add, change, restore and remove entries, and reads the active entries back as
 * LanguageParam and CountryParam lists. Every method shares the single realm field and expects one
 * stored ProfileEditRealm, so the draft must be created by createProfileEditParameterByResponse or
 * saveRealmProfileEdit before the add, update, delete and get calls, and deleteAllEditParameter
 * clears it. The delete methods only set a destroy flag of 1 on entries copied from the profile,
 * which hides them from the getters and lets the add methods restore them, while entries marked
 * isAddedByUser are removed outright. addInterestedCountry, updateUserNameAndSelfIntroduction,
 * saveRealmProfileEdit and delete do their work only when subscribed, whereas
 * createProfileEditParameterByResponse writes as soon as it is called.
 */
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
import io.realm.Realm
import io.realm.RealmList
import java.util.Random
import rx.Emitter
import rx.functions.Action1
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ProfileEditRepositoryImpl : ProfileEditRepository {

    companion object {
        /**
         * Plain holder that getNativeLanguages and getStudyLanguages fill from active Realm
         * entries, so destroy is always 0 in the lists they return.
         */
        class LanguageParam(
                var id: Long? = null,
                var languageId: Long = 0,
                var level: Long = 0,
                var isNative: Boolean = false,
                var destroy: Long = 0
        )

        /**
         * Plain holder that getInterestedCountry fills from active Realm entries, with destroy
         * always 0 in its result.
         */
        class CountryParam(
                var id: Long? = null,
                var countryId: Long? = null,
                var destroy: Long = 0
        )
    }

    /**
     * Level ids that addNativeLanguage checks. Like createLanguages and the level updaters, it
     * marks level 5 as native and level 6 as not native.
     */
    val ID_NATIVE = 5L
    val ID_SEMI_NATIVE = 6L

    /**
     * Values of the destroy field: 1 hides an entry from the getters, 0 keeps it active.
     */
    val FLAG_DESTROY = 1L
    val FLAG_NOT_DESTROY = 0L

    /**
     * Realm field names used in the queries below; each must match a property of the Realm model
     * classes or the query fails.
     */
    val KEY_IS_USER_ADDED = "isAddedByUser"
    val KEY_LANGUAGE_ID = "languageId"
    val KEY_COUNTRY_ID = "countryId"
    val KEY_DESTROY = "destroy"
    val KEY_ID = "id"

    /**
     * One Realm instance serves every method; once deleteAllEditParameter closes it with
     * shouldClose set, no other method can use it.
     */
    val realm: Realm = Realm.getDefaultInstance()

    /**
     * With a profile, the draft is written in one transaction at call time, not on subscription,
     * and the returned Observable just replays the result. A null profile switches to fetching the
     * profile from the API first.
     */
    override fun createProfileEditParameterByResponse(profile: Profile?): Observable<Pair<ProfileEditRealm?, Profile>> {
        return if (profile != null) {
            realm.beginTransaction()
            val parameter = realm.createObject(ProfileEditRealm::class.java)
            val user = realm.createObject(ProfileEditUserRealm::class.java)

            user.id = profile.user.id
            user.name = profile.user.name

            val nativeLanguages = profile.user._nativeLanguages_attributes
            user.nativeLanguages = createLanguages(nativeLanguages)
            val studyLanguages = profile.user._studyLanguages_attributes
            user.studyLanguages = createLanguages(studyLanguages)
            val interestedCountries = profile.user.countryList
            user.interestedCountries = createCountries(interestedCountries)

            parameter.selfIntroduction = profile.selfIntroduction
            if (profile.countryId != null) {
                // A countryId of 81 is stored as "81"; a missing one is stored as "0", which
                // getWellKnownCountry later parses back to 0.
                parameter.countryId = profile.countryId!!.toInt().toString()
            } else {
                parameter.countryId = "0"
            }
            parameter.user = user

            realm.commitTransaction()

            // getUpdatedEditParam returns the first stored ProfileEditRealm, so this reads back
            // the draft only when no earlier draft remains in the realm.
            return Observable.just(Pair(getUpdatedEditParam(), profile))
        } else {
            creteProfileEditParameterFromApi()
        }
    }

    /**
     * The returned Observable starts the API request on subscription, writes the draft from the
     * response and then emits the draft with the profile; a failed request is passed to the
     * subscriber as onError.
     */
    fun creteProfileEditParameterFromApi(): Observable<Pair<ProfileEditRealm?, Profile>> {
        return Observable.create(Observable.OnSubscribe<Pair<ProfileEditRealm?, Profile>> { subscriber ->
            loadProfile()
                    // realm was opened on the main thread, where the repository is built, and may be used only there.
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { profile ->
                        createProfileEditParameterByResponse(profile)
                        // createProfileEditParameterByResponse has already written the draft when
                        // it returns, so its own Observable is not needed here and the draft is
                        // read again.
                        subscriber.onNext(Pair(getUpdatedEditParam(), profile))
                    }
                    .doOnError { error -> subscriber.onError(error) }
                    .subscribe()
        })
    }

    /**
     * Returns a detached copy made by copyFromRealm, so changes to it are not saved and it does
     * not follow later edits; null when no draft exists.
     */
    override fun getCurrentEditData(): ProfileEditRealm? {
        val firstEdit = realm.where(ProfileEditRealm::class.java).findFirst()
        return if (firstEdit == null) {
            null
        } else {
            realm.copyFromRealm(firstEdit)
        }
    }

    override fun convertRealmObjectToPostObject(): ProfileParams {
        return ProfileParams()
    }

    override fun addNativeLanguage(languageId: Long, level: Long): ProfileEditRealm? {
        // A language removed earlier in this edit is restored instead of being added again
        val firstEdit = realm.where(ProfileEditRealm::class.java).findFirst()
        val existingNativeLanguage = firstEdit.user.nativeLanguages.where().isNotNull(KEY_ID).equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_DESTROY, FLAG_DESTROY).findFirst()

        // The transaction opens before the branch so that both the restore and the createObject
        // path run inside it, and each path commits before returning.
        realm.beginTransaction()
        if (existingNativeLanguage != null) {
            existingNativeLanguage.destroy = FLAG_NOT_DESTROY
            realm.commitTransaction()

            return getUpdatedEditParam()
        } else {
            val newNativeLanguage = realm.createObject(ProfileEditLanguageRealm::class.java)
            // The new id is a random value from 0 up to Integer.MAX_VALUE minus one; it is never
            // null, so the id-based update and delete queries can find this entry.
            newNativeLanguage.id = Random().nextInt(Integer.MAX_VALUE).toLong()
            newNativeLanguage.languageId = languageId
            // Level 5 sets isNative and level 6 clears it. Any other level leaves the field at its default.
            when (level.toInt()) {
                ID_NATIVE.toInt() -> newNativeLanguage.isNative = true
                ID_SEMI_NATIVE.toInt() -> newNativeLanguage.isNative = false
            }
            newNativeLanguage.destroy = FLAG_NOT_DESTROY
            newNativeLanguage.level = level
            newNativeLanguage.isAddedByUser = true
            realm.where(ProfileEditRealm::class.java).findFirst().user.nativeLanguages.add(newNativeLanguage)

            realm.commitTransaction()

            return getUpdatedEditParam()
        }
    }

    /**
     * Works like addNativeLanguage on studyLanguages: a flagged entry with the same languageId is
     * restored, otherwise a new user-added entry is created, and isNative is always false whatever
     * the level.
     */
    override fun addIxbeVo(languageId: Long, level: Long): ProfileEditRealm? {
        val firstEdit = realm.where(ProfileEditRealm::class.java).findFirst()
        val existingLanguage: ProfileEditLanguageRealm? = firstEdit.user.studyLanguages.where().isNotNull(KEY_ID).equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_DESTROY, FLAG_DESTROY).findFirst()

        realm.beginTransaction()
        if (existingLanguage != null) {
            existingLanguage.destroy = FLAG_NOT_DESTROY
            realm.commitTransaction()

            return getUpdatedEditParam()
        } else {
            val newLanguage: ProfileEditLanguageRealm = realm.createObject(ProfileEditLanguageRealm::class.java)
            newLanguage.id = Random().nextInt(Integer.MAX_VALUE).toLong()
            newLanguage.languageId = languageId
            newLanguage.isNative = false
            newLanguage.destroy = FLAG_NOT_DESTROY
            newLanguage.level = level
            newLanguage.isAddedByUser = true

            realm.where(ProfileEditRealm::class.java).findFirst().user.studyLanguages.add(newLanguage)
            realm.commitTransaction()

            return getUpdatedEditParam()
        }
    }

    /**
     * The two lookups run when this method is called, so a missing draft throws here and is caught
     * below; the transaction itself runs only when the returned Observable is subscribed.
     */
    override fun addInterestedCountry(countryId: Long): Observable<ProfileEditRealm?> {
        return try {
            // Kept as an unfinished query; the equalTo calls inside the Observable complete it
            // when the subscription runs.
            val existingCountry = realm.where(ProfileEditRealm::class.java).findFirst().user.interestedCountries.where()
            val deletedCountry: ProfileEditInterestedCountry? = realm.where(ProfileEditRealm::class.java).findFirst().user.interestedCountries.where().isNotNull(KEY_ID).equalTo(KEY_COUNTRY_ID, countryId).equalTo(KEY_DESTROY, FLAG_DESTROY).findFirst()
            Observable.create(Observable.OnSubscribe<ProfileEditRealm?> { subscriber ->
                realm.beginTransaction()
                // A flagged entry for this country is restored first. A new entry is created only
                // when no active entry has the same countryId, so adding a country twice leaves
                // one entry.
                if (deletedCountry != null) {
                    deletedCountry.destroy = FLAG_NOT_DESTROY
                } else if (existingCountry.equalTo(KEY_COUNTRY_ID, countryId).equalTo(KEY_DESTROY, FLAG_NOT_DESTROY).findFirst() == null) {
                    val newInterestedCountry = realm.createObject(ProfileEditInterestedCountry::class.java)
                    // nextInt() without a bound covers the whole int range, so the id can be
                    // negative, for example -42 stored as -42L.
                    val newInterestedCountryId = Random().nextInt()
                    newInterestedCountry.id = newInterestedCountryId.toLong()
                    newInterestedCountry.countryId = countryId
                    newInterestedCountry.destroy = FLAG_NOT_DESTROY
                    newInterestedCountry.isAddedByUser = true
                    realm.where(ProfileEditRealm::class.java).findFirst().user.interestedCountries.add(newInterestedCountry)
                }
                realm.commitTransaction()
                subscriber.onNext(getUpdatedEditParam())
                subscriber.onCompleted()
            })
        } catch (e: NullPointerException) {
            e.printStackTrace()
            val data = x()
            data.a("PARAMETER", "Investigating", "調査中です")
            CrashLogger.getInstance().sendWithData(e, data)
            Observable.empty()
        }
    }

    override fun addWellKnownCountry(countryId: Long): ProfileEditRealm {
        return ProfileEditRealm()
    }

    /**
     * Chooses one of three cases by id: a flagged entry is restored with its languageId unchanged;
     * with a null id, an active entry whose id is 0 and whose languageId is oldLanguageId gets the
     * new languageId; otherwise the active entry with this id gets the new languageId.
     */
    override fun updateNativeLanguage(id: Long?, newLanguageId: Long, oldLanguageId: Long): ProfileEditRealm? {
        val newCreatedNativeLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.nativeLanguages.where().equalTo(KEY_ID, id).equalTo(KEY_DESTROY, FLAG_DESTROY).findFirst()
        val updatedNativeLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.nativeLanguages.where().equalTo(KEY_ID, id).equalTo(KEY_DESTROY, FLAG_NOT_DESTROY).findFirst()
        val dummyNativeLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.nativeLanguages.where().equalTo(KEY_ID, 0).equalTo(KEY_DESTROY, FLAG_NOT_DESTROY).equalTo(KEY_LANGUAGE_ID, oldLanguageId).findFirst()

        // The transaction opens before the branches, so the fallback branch commits an empty
        // transaction to avoid leaving a write open.
        realm.beginTransaction()
        return if (id != null && newCreatedNativeLanguage != null) {
            newCreatedNativeLanguage.destroy = 0
            realm.commitTransaction()

            getUpdatedEditParam()
        } else if (id == null && dummyNativeLanguage != null) {
            dummyNativeLanguage.languageId = newLanguageId
            realm.commitTransaction()

            getUpdatedEditParam()
        } else if (updatedNativeLanguage != null) {
            updatedNativeLanguage.languageId = newLanguageId
            realm.commitTransaction()

            getUpdatedEditParam()
        } else {
            realm.commitTransaction()

            // When nothing matches, a new empty ProfileEditRealm is returned instead of the stored
            // draft, and nothing is changed.
            ProfileEditRealm()
        }
    }

    /**
     * Same three cases as updateNativeLanguage, applied to studyLanguages.
     */
    override fun updateIxbeVo(id: Long?, newLanguageId: Long, oldLanguageId: Long): ProfileEditRealm? {
        val newCreatedNativeLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.studyLanguages.where().equalTo(KEY_ID, id).equalTo(KEY_DESTROY, FLAG_DESTROY).findFirst()
        val updatedNativeLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.studyLanguages.where().equalTo(KEY_ID, id).equalTo(KEY_DESTROY, FLAG_NOT_DESTROY).findFirst()
        val dummyNativeLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.studyLanguages.where().equalTo(KEY_ID, 0).equalTo(KEY_DESTROY, FLAG_NOT_DESTROY).equalTo(KEY_LANGUAGE_ID, oldLanguageId).findFirst()

        realm.beginTransaction()
        return if (id != null && newCreatedNativeLanguage != null) {
            newCreatedNativeLanguage.destroy = 0
            realm.commitTransaction()

            getUpdatedEditParam()
        } else if (id == null && dummyNativeLanguage != null) {
            dummyNativeLanguage.languageId = newLanguageId
            realm.commitTransaction()

            getUpdatedEditParam()
        } else if (updatedNativeLanguage != null) {
            updatedNativeLanguage.languageId = newLanguageId
            realm.commitTransaction()

            getUpdatedEditParam()
        } else {
            realm.commitTransaction()

            ProfileEditRealm()
        }
    }

    /**
     * Unlike the language updaters, an entry with a non-null id is first checked for a destroy
     * flag and then for an active match, and the null-id case looks for an entry whose id is null
     * rather than 0.
     */
    override fun updateInterestedCountry(id: Long?, newCountryId: Long, oldCountryId: Long): ProfileEditRealm? {
        val newCreatedInterestedCountry = realm.where(ProfileEditRealm::class.java).findFirst().user.interestedCountries.where().equalTo(KEY_ID, id).equalTo(KEY_DESTROY, FLAG_DESTROY).findFirst()
        val presentInterestedCountry = realm.where(ProfileEditRealm::class.java).findFirst().user.interestedCountries.where().equalTo(KEY_ID, id).equalTo(KEY_DESTROY, FLAG_NOT_DESTROY).findFirst()
        val dummyInterestedCountry = realm.where(ProfileEditRealm::class.java).findFirst().user.interestedCountries.where().isNull(KEY_ID).equalTo(KEY_DESTROY, FLAG_NOT_DESTROY).equalTo(KEY_COUNTRY_ID, oldCountryId).findFirst()

        realm.beginTransaction()
        // A flagged entry is restored and keeps its old countryId; newCountryId is applied only to
        // an entry that is already active.
        return if (id != null && newCreatedInterestedCountry != null) {
            newCreatedInterestedCountry.destroy = FLAG_NOT_DESTROY
            realm.commitTransaction()

            getUpdatedEditParam()
        } else if (id != null && presentInterestedCountry != null) {
            presentInterestedCountry.countryId = newCountryId
            realm.commitTransaction()

            getUpdatedEditParam()
        } else if (id == null && dummyInterestedCountry != null) {
            dummyInterestedCountry.countryId = newCountryId
            realm.commitTransaction()

            getUpdatedEditParam()
        } else {
            // Commits the empty transaction opened above before returning an empty
            // ProfileEditRealm.
            realm.commitTransaction()

            ProfileEditRealm()
        }
    }

    /**
     * executeTransaction commits before returning, so the draft returned afterwards already holds
     * the new countryId. The value is stored as given, and getWellKnownCountry parses it as an
     * integer.
     */
    override fun updateWellKnownCountry(countryId: String?): ProfileEditRealm? {
        return if (countryId != null) {
            realm.executeTransaction(Realm.Transaction { transactionRealm ->
                transactionRealm.where(ProfileEditRealm::class.java).findFirst().countryId = countryId
            })

            getUpdatedEditParam()
        } else {
            // With a null countryId nothing is stored and an empty ProfileEditRealm is returned.
            ProfileEditRealm()
        }
    }

    /**
     * An active entry with a null id and this languageId is preferred over the entry found by id.
     * Level 5 sets isNative, level 6 clears it, and any other level, such as 3, leaves isNative
     * unchanged.
     */
    override fun updateNativeLanguageLevel(id: Long?, languageId: Long, newLevelId: Long, oldLevelId: Long): ProfileEditRealm? {
        val newCreatedLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.nativeLanguages.where().isNull(KEY_ID).equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_DESTROY, FLAG_NOT_DESTROY).findFirst()
        val updatedLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.nativeLanguages.where().equalTo(KEY_ID, id).equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_DESTROY, FLAG_NOT_DESTROY).findFirst()

        return if (newCreatedLanguage != null) {
            realm.beginTransaction()
            newCreatedLanguage.level = newLevelId
            when (newLevelId.toInt()) {
                5 -> newCreatedLanguage.isNative = true
                6 -> newCreatedLanguage.isNative = false
            }
            realm.commitTransaction()

            getUpdatedEditParam()
        } else if (updatedLanguage != null) {
            realm.beginTransaction()
            updatedLanguage.level = newLevelId
            when (newLevelId.toInt()) {
                5 -> updatedLanguage.isNative = true
                6 -> updatedLanguage.isNative = false
            }
            realm.commitTransaction()

            getUpdatedEditParam()
        } else {
            getUpdatedEditParam()
        }
    }

    /**
     * Works like updateNativeLanguageLevel on studyLanguages but changes only level and never
     * touches isNative.
     */
    override fun updateIxbeVoLevel(id: Long?, languageId: Long, newLevelId: Long, oldLevelId: Long): ProfileEditRealm? {
        val newCreatedLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.studyLanguages.where().isNull(KEY_ID).equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_DESTROY, FLAG_NOT_DESTROY).findFirst()
        val updatedLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.studyLanguages.where().equalTo(KEY_ID, id).equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_DESTROY, FLAG_NOT_DESTROY).findFirst()

        return if (newCreatedLanguage != null) {
            realm.beginTransaction()
            newCreatedLanguage.level = newLevelId
            realm.commitTransaction()

            getUpdatedEditParam()
        } else if (updatedLanguage != null) {
            realm.beginTransaction()
            updatedLanguage.level = newLevelId
            realm.commitTransaction()

            getUpdatedEditParam()
        } else {
            getUpdatedEditParam()
        }
    }

    override fun deleteNativeLanguage(id: Long?, languageId: Long): ProfileEditRealm? {
        // Entries added during this edit are removed; entries from the profile are only flagged for destruction
        val dummyNativeLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.nativeLanguages.where().equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_ID, id).equalTo(KEY_IS_USER_ADDED, true).findFirst()
        val presentNativeLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.nativeLanguages.where().equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_ID, id).equalTo(KEY_IS_USER_ADDED, false).findFirst()

        return if (dummyNativeLanguage != null) {
            realm.beginTransaction()
            // findAll deletes every user-added entry that matches languageId and id, not only the
            // first one found above.
            realm.where(ProfileEditRealm::class.java).findFirst().user.nativeLanguages.where().equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_ID, id).equalTo(KEY_IS_USER_ADDED, true).findAll().deleteAllFromRealm()
            realm.commitTransaction()

            getUpdatedEditParam()
        } else if (presentNativeLanguage != null) {
            realm.beginTransaction()
            // The flag hides the entry from getNativeLanguages, and addNativeLanguage restores it
            // when the same language is added again.
            presentNativeLanguage.destroy = FLAG_DESTROY
            realm.commitTransaction()

            getUpdatedEditParam()
        } else {
            ProfileEditRealm()
        }
    }

    /**
     * Same rule as deleteNativeLanguage on studyLanguages: user-added entries are deleted, entries
     * from the profile are flagged, and no match returns an empty ProfileEditRealm.
     */
    override fun deleteIxbeVo(id: Long?, languageId: Long): ProfileEditRealm? {
        val dummyNativeLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.studyLanguages.where().equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_ID, id).equalTo(KEY_IS_USER_ADDED, true).findFirst()
        val presentNativeLanguage = realm.where(ProfileEditRealm::class.java).findFirst().user.studyLanguages.where().equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_ID, id).equalTo(KEY_IS_USER_ADDED, false).findFirst()

        return if (dummyNativeLanguage != null) {
            realm.beginTransaction()
            realm.where(ProfileEditRealm::class.java).findFirst().user.studyLanguages.where().equalTo(KEY_LANGUAGE_ID, languageId).equalTo(KEY_ID, id).equalTo(KEY_IS_USER_ADDED, true).findAll().deleteAllFromRealm()
            realm.commitTransaction()

            getUpdatedEditParam()
        } else if (presentNativeLanguage != null) {
            realm.beginTransaction()
            presentNativeLanguage.destroy = FLAG_DESTROY
            realm.commitTransaction()

            getUpdatedEditParam()
        } else {
            ProfileEditRealm()
        }
    }

    /**
     * Same rule as the language deletes on interestedCountries; addInterestedCountry can restore a
     * flagged country.
     */
    override fun deleteInterestedCountry(id: Long?, countryId: Long): ProfileEditRealm? {
        val dummyInterestedCountry = realm.where(ProfileEditRealm::class.java).findFirst().user.interestedCountries.where().equalTo(KEY_COUNTRY_ID, countryId).equalTo(KEY_ID, id).equalTo(KEY_IS_USER_ADDED, true).findFirst()
        val presentInterestedCountry = realm.where(ProfileEditRealm::class.java).findFirst().user.interestedCountries.where().equalTo(KEY_COUNTRY_ID, countryId).equalTo(KEY_ID, id).equalTo(KEY_IS_USER_ADDED, false).findFirst()

        return if (dummyInterestedCountry != null) {
            realm.beginTransaction()
            realm.where(ProfileEditRealm::class.java).findFirst().user.interestedCountries.where().equalTo(KEY_COUNTRY_ID, countryId).equalTo(KEY_ID, id).equalTo(KEY_IS_USER_ADDED, true).findAll().deleteAllFromRealm()
            realm.commitTransaction()

            getUpdatedEditParam()
        } else if (presentInterestedCountry != null) {
            realm.beginTransaction()
            presentInterestedCountry.destroy = FLAG_DESTROY
            realm.commitTransaction()

            getUpdatedEditParam()
        } else {
            ProfileEditRealm()
        }
    }

    /**
     * The transaction is asynchronous, so this returns before the draft is gone, and the realm is
     * closed only after the deletion succeeds; a failure is only printed and the realm stays open.
     */
    override fun deleteAllEditParameter(shouldClose: Boolean) {
        realm.executeTransactionAsync(Realm.Transaction { transactionRealm ->
            transactionRealm.delete(ProfileEditRealm::class.java)
            transactionRealm.delete(ProfileEditUserRealm::class.java)
            transactionRealm.delete(ProfileEditLanguageRealm::class.java)
            transactionRealm.delete(ProfileEditInterestedCountry::class.java)
        }, object : Realm.Transaction.OnSuccess {
            override fun onSuccess() {
                if (shouldClose) realm.close()
            }
        }, Realm.Transaction.OnError { error -> error.printStackTrace() })
    }

    override fun getNativeLanguages(): MutableList<ProfileEditRepositoryImpl.Companion.LanguageParam> {
        val nativeLanguagesList = ArrayList<LanguageParam>()
        // Reads the first ProfileEditUserRealm directly rather than through the draft; entries
        // with destroy 1 are skipped, so a language deleted from the profile is left out.
        for (realmLanguage in realm.where(ProfileEditUserRealm::class.java).findFirst().nativeLanguages) {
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

    /**
     * Same copy as getNativeLanguages for studyLanguages, skipping entries whose destroy flag is
     * 1.
     */
    override fun getStudyLanguages(): MutableList<ProfileEditRepositoryImpl.Companion.LanguageParam> {
        val studyLanguagesList = ArrayList<LanguageParam>()
        for (realmLanguage in realm.where(ProfileEditUserRealm::class.java).findFirst().studyLanguages) {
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

    override fun getWellKnownCountry(): Int? {
        val profileEditRealm = realm.where(ProfileEditRealm::class.java).findFirst()
        // No draft or no stored countryId gives null; "81" becomes 81, and a non-numeric string
        // would make parseInt throw NumberFormatException.
        return if (profileEditRealm == null || profileEditRealm.countryId == null) {
            null
        } else Integer.parseInt(profileEditRealm.countryId)
    }

    override fun getInterestedCountry(): MutableList<ProfileEditRepositoryImpl.Companion.CountryParam> {
        var countryParamList = ArrayList<CountryParam>()
        val profileEditUserRealm = realm.where(com.bratetra.alrovio.data.realm.ProfileEditUserRealm::class.java).findFirst()
        // Unlike the language getters, a missing user or country list yields an empty list rather
        // than a failure.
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
     * Nothing is written until the Observable is subscribed; then both fields are saved in one
     * transaction and the live draft is emitted once, followed by completion.
     */
    override fun updateUserNameAndSelfIntroduction(userName: String?, selfIntroduction: String): Observable<ProfileEditRealm?> {
        return Observable.create(Observable.OnSubscribe<ProfileEditRealm?> { subscriber ->
            realm.beginTransaction()
            val firstEdit = realm.where(ProfileEditRealm::class.java).findFirst()
            val firstEditUser = firstEdit.user
            firstEditUser.name = userName
            firstEdit.selfIntroduction = selfIntroduction
            realm.commitTransaction()
            subscriber.onNext(getUpdatedEditParam())
            subscriber.onCompleted()
        })
    }

    /**
     * Same filtering and copying as getNativeLanguages, but over a list the caller passes in.
     */
    private fun createNativeLanguageMutableList(nativeLanguages: RealmList<ProfileEditLanguageRealm>): List<LanguageParam> {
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

    /**
     * On each subscription the draft is written from the profile and the same profile is emitted
     * once, then completion; with no backpressure handling the single value is sent straight away.
     */
    override fun saveRealmProfileEdit(profile: Profile): Observable<Profile> {
        return Observable.create(Action1<Emitter<Profile>> { emitter ->
            createProfileEditParameterByResponse(profile)
            emitter.onNext(profile)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE)
    }

    override fun loadProfile(): Observable<Profile> {
        // The user id comes from getUser(), read once when loadProfile is called, not when the
        // request runs.
        val userId = getUser().id
        // The request is subscribed on the io scheduler and only the profile inside the response
        // is passed on.
        return Session.getApi().profile(userId).subscribeOn(Schedulers.io()).map { it.profile }
    }

    /**
     * Sends the edited params for the same user id on the io scheduler and emits the profile from
     * the response.
     */
    override fun saveUpdatedProfile(profile: ProfileParams): Observable<Profile> {
        val userId = getUser().id
        return Session.getApi().updateProfile(userId, profile).subscribeOn(Schedulers.io()).map { it.profile }
    }

    /**
     * Emits the given profile right after starting the asynchronous deletion, so subscribers can
     * receive it before the draft is actually removed.
     */
    override fun delete(shouldClose: Boolean, profile: Profile?): Observable<Profile> {
        return Observable.create(Action1<Emitter<Profile>> { emitter ->
            deleteAllEditParameter(shouldClose)
            emitter.onNext(profile)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE)
    }

    /**
     * Must run inside an open write transaction, since createObject needs one;
     * createProfileEditParameterByResponse calls it within its transaction. Every entry copied
     * here has isAddedByUser false, so the delete methods flag it instead of removing it.
     */
    private fun createLanguages(languages: List<Language>, targetRealm: Realm = realm): RealmList<ProfileEditLanguageRealm> {
        val nativeLanguages: RealmList<ProfileEditLanguageRealm> = RealmList()
        for (language in languages) {
            val realmLanguage = targetRealm.createObject(ProfileEditLanguageRealm::class.java)
            realmLanguage.id = language.id
            realmLanguage.languageId = language.languageId
            realmLanguage.level = language.learningLevelId
            // Only learning level 5 counts as native here; every other level, including 6, sets
            // isNative to false.
            when (language.learningLevelId.toInt()) {
                5 -> realmLanguage.isNative = true
                else -> realmLanguage.isNative = false
            }
            realmLanguage.destroy = FLAG_NOT_DESTROY
            realmLanguage.isAddedByUser = false
            nativeLanguages.add(realmLanguage)
        }

        return nativeLanguages
    }

    /**
     * Must also run inside an open write transaction; countries copied here are marked as not
     * added by the user, so deleting one only sets its destroy flag.
     */
    private fun createCountries(countries: List<Country>, targetRealm: Realm = realm): RealmList<ProfileEditInterestedCountry> {
        val interestedCountries: RealmList<ProfileEditInterestedCountry> = RealmList()
        for (country in countries) {
            val realmCountry = targetRealm.createObject(ProfileEditInterestedCountry::class.java)
            realmCountry.id = country.id
            realmCountry.countryId = country.countryId
            realmCountry.destroy = FLAG_NOT_DESTROY
            realmCountry.isAddedByUser = false
            interestedCountries.add(realmCountry)
        }

        return interestedCountries
    }

    /**
     * Returns the live managed draft, not a copy, so callers see later changes and must use it on
     * the realm's thread; null when no draft is stored.
     */
    private fun getUpdatedEditParam(): ProfileEditRealm? {
        return realm.where(ProfileEditRealm::class.java).findFirst()
    }
}
