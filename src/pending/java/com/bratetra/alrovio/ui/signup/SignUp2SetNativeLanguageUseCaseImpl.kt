/*
 * Sign-up use case for native languages. addLanguage and deleteLanguage run the repository write
 * when subscribed, convert each resulting RealmSignUp into plain Language objects, and pass those
 * on to the subscriber. setDefaultLanguage, getSelectedLanguageIds and the final step of
 * updateLanguage are handled by separate closure classes. getUser, getUserLanguages and
 * getUserCountries return fresh empty values without reading the repository.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.LanguageInfo
import com.bratetra.alrovio.util.extension.onNext
import rx.b_2
import java.util.Locale

class SignUp2SetNativeLanguageUseCaseImpl(val repository: SignUp2NativeLanguageRepository) :
    SignUp2SetNativeLanguageUseCase {

    override fun isTutorialFinish(): Boolean {
        return super.isTutorialFinish()
    }

    override fun getUser(): User {
        // Returns a new default User on each call, not one loaded from the repository.
        return User()
    }

    override fun getUserLanguages(): List<LanguageInfo> {
        return mutableListOf()
    }

    override fun getUserCountries(): List<CountryInfo> {
        return mutableListOf()
    }

    override fun setDefaultLanguage(local: Locale): b_2<MutableList<Language>> {
        return b_2.a(SignUp2SetNativeLanguageUseCaseImplSetDefaultLanguageClosure(this, local))
    }

    override fun addLanguage(language: Language): b_2<MutableList<Language>> {
        // The repository create only runs once the closure receives a subscriber, not when
        // addLanguage is called. Error and completion are forwarded unchanged.
        return b_2.a { subscriber ->
            repository.create(language)
                    .onNext { realmSignUp ->
                        val languages = convertRealmInterestedLanguage(realmSignUp)
                        subscriber.onNext(languages)
                    }
                    .onError(subscriber::onError)
                    .onCompleted(subscriber::onCompleted)
                    .subscribe()
        }
    }

    override fun updateLanguage(language: Language, oldLanguageId: Long): b_2<MutableList<Language>> {
        // A zero languageId is treated as unset, so the old id is copied into the caller's
        // Language object.
        if (language.languageId == 0L) {
            language.languageId = oldLanguageId
        } else if (language.learningLevelId == 0L) {
            // This read runs at call time, before the returned value is subscribed. It is reached
            // only when languageId is non-zero and learningLevelId is zero.
            repository.get()
                    // currNativelanguages
                    .c(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure)
                    .onNext(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure2(language, oldLanguageId))
                    .onCompleted(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure3)
                    .onError(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure4)
                    .subscribe()
        }
        // In every branch the result comes from this closure, built with the possibly modified
        // language and the old id.
        return b_2.a(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5(this, language, oldLanguageId))
    }

    override fun deleteLanguage(language: Language): b_2<MutableList<Language>> {
        // Same forwarding as addLanguage, but around repository.delete.
        return b_2.a { subscriber ->
            repository.delete(language)
                    .onNext { realmSignUp ->
                        val languages = convertRealmInterestedLanguage(realmSignUp)
                        subscriber.onNext(languages)
                    }
                    .onError(subscriber::onError)
                    .onCompleted(subscriber::onCompleted)
                    .subscribe()
        }
    }

    override fun getSelectedLanguageIds(): b_2<Array<Int>> {
        val ids = mutableListOf<Int>()
        // The empty ids list is handed to the closure as is.
        return b_2.a(SignUp2SetNativeLanguageUseCaseImplGetSelectedLanguageIdsClosure(this, ids))
    }

    internal fun convertRealmInterestedLanguage(realmSignUp: RealmSignUp): MutableList<Language> {
        val nativeLanguages = mutableListOf<Language>()
        // Copies entries field by field in the same order, so an empty list gives an empty result.
        // For example, languageId 3 with learningLevel 2 becomes a Language with learningLevelId
        // 2.
        realmSignUp.nativeLanguages.mapTo(nativeLanguages) {
            val language = Language()
            language.isNative = it.isNative
            language.languageId = it.languageId
            language.learningLevelId = it.learningLevel
            language
        }
        return nativeLanguages
    }
}
