/*
 * Exposes the stored sign-up record and its native languages as RxJava Observables backed by
 * Realm. Each method opens the default Realm, reads the first RealmSignUp, and emits one value and
 * then completes, or reports any error through the emitter. The write methods change the record in
 * an async transaction and, once it commits, emit a detached copy and close the realm. Update
 * hands this work to a separate closure. Create, update and delete deliver results on the Android
 * main thread, while get and createInitialData do not switch threads.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.ui.LanguageInfoManager
import io.realm.Realm
import java.util.Locale
import rx.AsyncEmitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class SignUp2NativeLanguageRepositoryImpl : SignUp2NativeLanguageRepository {

    override fun get(): Observable<RealmSignUp> {
        return Observable.fromAsync<RealmSignUp>({ emitter ->
            try {
                // The use block closes the realm after the emit or when the query throws, and the
                // catch passes that exception to onError.
                Realm.getDefaultInstance().use { realm ->
                    val signUp = realm.where(RealmSignUp::class.java).findFirst()
                    emitter.onNext(signUp)
                    emitter.onCompleted()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }, AsyncEmitter.BackpressureMode.LATEST)
    }

    override fun createInitialData(local: Locale): Observable<RealmSignUp> {
        return Observable.fromAsync<RealmSignUp>({ emitter ->
            Realm.getDefaultInstance().let { realm ->
                realm.executeTransactionAsync({
                    val signUp = it.where(RealmSignUp::class.java).findFirst()
                    // The id is kept when no entry in the map has the locale's language code, for
                    // example a locale whose language matches none of them.
                    var languageId = "22"
                    val locale = local.language
                    val languages = LanguageInfoManager.languageInfoMap.values
                    // The first match in the map's iteration order wins.
                    for (language in languages) {
                        if (language.locale == locale) {
                            languageId = language.id
                            break
                        }
                    }
                    val native = it.where(RealmNativeLanguage::class.java).findFirst()
                    // The check covers every RealmNativeLanguage in the realm, not only the
                    // sign-up's list, so repeat calls add nothing once any native language exists.
                    if (native == null) {
                        val nativeLanguage = it.createObject(RealmNativeLanguage::class.java)
                        // A non-numeric id makes toLong throw inside the transaction, which then
                        // reaches the error callback below.
                        nativeLanguage.languageId = languageId.toLong()
                        nativeLanguage.learningLevel = 5L
                        nativeLanguage.isNative = true
                        signUp.nativeLanguages.add(nativeLanguage)
                    }
                }, {
                    // Runs after the async transaction commits, so the re-query sees the new
                    // native language. A copy is emitted, as the realm is closed before the
                    // subscriber reads it.
                    emitter.onNext(realm.copyFromRealm(realm.where(RealmSignUp::class.java).findFirst()))
                    emitter.onCompleted()
                    // The realm is closed here and in the error callback, not by let, because the
                    // async transaction ends after the outer block returns.
                    realm.close()
                }, {
                    emitter.onError(it)
                    realm.close()
                })
            }
        }, AsyncEmitter.BackpressureMode.LATEST)
    }

    /**
     * A new entry is always appended with no duplicate check, so adding the same languageId twice
     * stores two entries.
     */
    override fun create(language: Language): Observable<RealmSignUp> {
        return Observable.fromAsync<RealmSignUp>({ emitter ->
            Realm.getDefaultInstance().let { realm ->
                realm.executeTransactionAsync({
                    val signUp = it.where(RealmSignUp::class.java).findFirst()
                    val nativeLanguages = signUp.nativeLanguages

                    // Add native language
                    val nativeLanguage = it.createObject(RealmNativeLanguage::class.java)
                    nativeLanguage.languageId = language.languageId
                    nativeLanguage.learningLevel = language.learningLevelId.toLong()
                    nativeLanguage.isNative = true

                    nativeLanguages.add(nativeLanguage)
                }, {
                    emitter.onNext(realm.copyFromRealm(realm.where(RealmSignUp::class.java).findFirst()))
                    emitter.onCompleted()
                    realm.close()
                }, { error ->
                    emitter.onError(error)
                    realm.close()
                })
            }
        }, AsyncEmitter.BackpressureMode.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun update(language: Language, oldLanguageId: Long): Observable<RealmSignUp> {
        // The closure receives both the new language and the old id to locate the entry to
        // replace.
        return Observable.fromAsync<RealmSignUp>(SignUp2NativeLanguageRepositoryImplUpdateClosure(language,
                oldLanguageId), AsyncEmitter.BackpressureMode.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun delete(language: Language): Observable<RealmSignUp> {
        return Observable.fromAsync<RealmSignUp>({ emitter ->
            Realm.getDefaultInstance().let { realm ->
                realm.executeTransactionAsync({
                    val signUp = it.where(RealmSignUp::class.java).findFirst()
                    // Only the first entry in the sign-up's list with that languageId is matched.
                    val lan = signUp.nativeLanguages.where()
                            .equalTo("languageId", language.languageId)
                            .findFirst()
                    // This removes the object from the realm itself, which also drops it from the
                    // list.
                    lan.deleteFromRealm()
                }, {
                    emitter.onNext(realm.copyFromRealm(realm.where(RealmSignUp::class.java).findFirst()))
                    emitter.onCompleted()
                    realm.close()
                }, { error ->
                    emitter.onError(error)
                    realm.close()
                })
            }
        }, AsyncEmitter.BackpressureMode.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
    }
}
