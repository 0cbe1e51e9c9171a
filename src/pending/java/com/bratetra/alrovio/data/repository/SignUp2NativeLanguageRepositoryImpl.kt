/*
 * Exposes the sign-up flow's native-language data as Rx Observables backed by Realm. Each method
 * wraps its Realm work in an emitter callback that opens a Realm with `use`, so the Realm is
 * closed when the block ends. Results reach the subscriber as a RealmSignUp through onNext and
 * then onCompleted, or as an exception through onError. Write methods run a transaction that adds
 * or removes a RealmNativeLanguage on the sign-up's nativeLanguages list, and emit only from the
 * transaction's success callback.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.domain.repository.SignUp2NativeLanguageRepository
import com.bratetra.alrovio.ui.LanguageInfoManager
import io.realm.Realm
import rx.Emitter
import rx.functions.Action1
import rx.Observable
import java.util.Locale

class SignUp2NativeLanguageRepositoryImpl : SignUp2NativeLanguageRepository {

    override fun get(): Observable<RealmSignUp> {
        return Observable.a(Action1 {
            // Any Exception from opening or reading the Realm goes to onError, so the subscriber
            // gets an error signal rather than an uncaught throw.
            try {
                Realm.n().use { realm ->
                    it.onNext(realm.b(RealmSignUp::class.java).c())
                    it.onCompleted()
                }
            } catch (e: Exception) {
                it.onError(e)
            }
        }, Emitter.a_3.e)
    }

    override fun createInitialData(local: Locale): Observable<RealmSignUp> {
        return Observable.a(Action1 {
            Realm.n().use { realm ->
                realm.a(Realm.a_2 { transactionRealm ->
                    val realmSignUp = transactionRealm.b(RealmSignUp::class.java).c()

                    // Fallback language id when no known language matches the locale.
                    var languageId = "22"
                    // The first entry whose locale equals the locale's language code wins, because
                    // of the break. If no entry matches, the "22" fallback is kept.
                    for (languageInfo in LanguageInfoManager.languageInfoMap.values) {
                        if (languageInfo.locale == local.language) {
                            languageId = languageInfo.id
                            break
                        }
                    }

                    // Add a default native language only when none is stored yet.
                    if (transactionRealm.b(RealmNativeLanguage::class.java).c() == null) {
                        val languageObject = transactionRealm.a(RealmNativeLanguage::class.java)
                        // Ids in languageInfoMap are strings, so each must parse as a number here
                        // or toLong throws.
                        languageObject.languageId = languageId.toLong()
                        languageObject.learningLevel = 5L
                        languageObject.isNative = true
                        realmSignUp.nativeLanguages.a(languageObject)
                    }
                }, Realm.a_2.c_2 {
                    // This runs only after the transaction succeeds. On failure, only the error
                    // callback fires and sends onError, so no value is emitted.
                    it.onNext(realm.b(RealmSignUp::class.java).c())
                    it.onCompleted()
                }, Realm.a_2.b_2 { e -> it.onError(e) })
            }
        }, Emitter.a_3.e)
    }

    override fun create(language: Language): Observable<RealmSignUp> {
        return Observable.a<RealmSignUp>(Action1 {
            Realm.n().use { realm ->
                realm.a(Realm.a_2 { transactionRealm ->
                    val realmSignUp = transactionRealm.b(RealmSignUp::class.java).c()
                    // No duplicate check is made, so calling create twice with the same language
                    // adds two entries to nativeLanguages.
                    val addLanguage = transactionRealm.a(RealmNativeLanguage::class.java)
                    addLanguage.languageId = language.languageId
                    addLanguage.learningLevel = language.learningLevelId
                    addLanguage.isNative = true
                    realmSignUp.nativeLanguages.a(addLanguage)
                }, Realm.a_2.c_2 {
                    it.onNext(realm.b(RealmSignUp::class.java).c())
                    it.onCompleted()
                }, Realm.a_2.b_2 { e -> it.onError(e) })
            }
        }, Emitter.a_3.e).a(rx.a.b.a_2.a())
    }

    override fun update(language: Language, oldLanguageId: Long): Observable<RealmSignUp> {
        // The transaction work for update, using the new language and the id of the entry it
        // replaces, lives in SignUp2NativeLanguageRepositoryImplUpdateClosure.
        return Observable.a<RealmSignUp>(SignUp2NativeLanguageRepositoryImplUpdateClosure(language, oldLanguageId), Emitter.a_3.e).a(rx.a.b.a_2.a())
    }

    override fun delete(language: Language): Observable<RealmSignUp> {
        return Observable.a<RealmSignUp>(Action1 {
            Realm.n().use { realm ->
                realm.a(Realm.a_2 { transactionRealm ->
                    val realmSignUp = transactionRealm.b(RealmSignUp::class.java).c()
                    // The "languageId" string must match the RealmNativeLanguage property name for
                    // this lookup to find the entry to remove.
                    val deleteLanguage = realmSignUp.nativeLanguages.c().a("languageId", language.languageId).c()
                    deleteLanguage.deleteFromRealm()
                }, Realm.a_2.c_2 {
                    it.onNext(realm.b(RealmSignUp::class.java).c())
                    it.onCompleted()
                }, Realm.a_2.b_2 { e -> it.onError(e) })
            }
        }, Emitter.a_3.e).a(rx.a.b.a_2.a())
    }
}
