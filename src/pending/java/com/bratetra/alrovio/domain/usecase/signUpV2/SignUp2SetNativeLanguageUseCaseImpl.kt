/*
 * Implements the native-language sign-up step by wrapping SignUp2NativeLanguageRepository calls in
 * RxJava Observables that emit the stored languages as Language objects. addLanguage and
 * deleteLanguage forward each repository emission to their own subscriber after converting the
 * RealmSignUp through convertRealmInterestedLanguage. updateLanguage may first patch the given
 * language or start a side subscription, then returns an observable built from a separate closure.
 * The repository is the only shared state, and the user, language and country getters return fresh
 * empty values.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.domain.repository.SignUp2NativeLanguageRepository
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.LanguageInfo
import rx.Observable
import java.util.Locale

class SignUp2SetNativeLanguageUseCaseImpl(val repository: SignUp2NativeLanguageRepository) : SignUp2SetNativeLanguageUseCase {
    /**
     * Returns a new, empty User on every call, not a stored one.
     */
    override fun getUser(): User {
        return User()
    }

    override fun getUserLanguages(): List<LanguageInfo> {
        return mutableListOf()
    }

    override fun getUserCountries(): List<CountryInfo> {
        return mutableListOf()
    }

    override fun setDefaultLanguage(local: Locale): Observable<List<Language>> {
        return Observable.create(SignUp2SetNativeLanguageUseCaseImplSetDefaultLanguageClosure(this, local))
    }

    override fun addLanguage(language: Language): Observable<List<Language>> {
        // The repository call runs only once the returned observable is subscribed; errors and
        // completion pass straight through to the subscriber.
        return Observable.create { subscriber ->
            repository.create(language)
                    .onNext { convertRealmInterestedLanguage(it).let { result -> subscriber.onNext(result) } }
                    .onError { e -> subscriber.onError(e) }
                    .onCompleted { subscriber.onCompleted() }
                    .subscribe()
        }
    }

    override fun updateLanguage(language: Language, languageId: Long): Observable<List<Language>> {
        // Only the first matching branch runs: when languageId is 0 it is taken from the argument,
        // and the learning-level branch is then skipped even if learningLevelId is also 0.
        when {
            language.languageId==0L -> {
                languageId.let {
                    language.languageId=it
                }
            }
            language.learningLevelId==0L -> {
                // This subscription starts as soon as updateLanguage is called, not when the
                // returned observable is subscribed, and its events are not part of the returned
                // stream.
                repository.get()
                        .map(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure)
                        .onNext(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure2(language, languageId))
                        .onCompleted(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure3)
                        .onError(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure4)
                        .subscribe()
            }
        }
        return Observable.create(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5(this, language, languageId))
    }

    override fun deleteLanguage(language: Language): Observable<List<Language>> {
        // Uses the same forwarding as addLanguage, starting from repository.delete instead of
        // create.
        return Observable.create { subscriber ->
            repository.delete(language)
                    .onNext { convertRealmInterestedLanguage(it).let { result -> subscriber.onNext(result) } }
                    .onError { e -> subscriber.onError(e) }
                    .onCompleted { subscriber.onCompleted() }
                    .subscribe()
        }
    }

    override fun getSelectedLanguageIds(): Observable<Array<Int>> {
        // A new list is made on each call and handed to the closure, so separate calls never share
        // collected ids.
        val languageIds = mutableListOf<Int>()
        return Observable.create(SignUp2SetNativeLanguageUseCaseImplGetSelectedLanguageIdsClosure(this, languageIds))
    }

    /**
     * Copies the native flag, id and learning level of each stored entry into a new Language,
     * keeping their order; two entries give a two-element list, and none gives an empty list.
     */
    private fun convertRealmInterestedLanguage(realmSignUp: RealmSignUp): List<Language> {
        val interestedLanguages = mutableListOf<Language>()
        realmSignUp.nativeLanguages.forEach {
            val language = Language()
            language.isNative = it.native
            language.languageId = it.languageId
            language.learningLevelId = it.learningLevel
            interestedLanguages.add(language)
        }
        return interestedLanguages
    }
}
