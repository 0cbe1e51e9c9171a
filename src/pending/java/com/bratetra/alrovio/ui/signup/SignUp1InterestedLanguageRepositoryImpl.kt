/*
 * Keeps the sign-up draft in Realm and exposes each change as an RxJava Observable. Each write
 * inlined here opens the default Realm and runs an async transaction. On success it re-reads the
 * first RealmSignUp, emits a detached copy and closes the instance. On failure it emits the error
 * and closes. createInitialData must run before create, because create appends to an existing
 * RealmSignUp.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmMailSettingAttributes
import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import com.bratetra.alrovio.data.realm.signUp.RealmNotificationAttributes
import com.bratetra.alrovio.data.realm.signUp.RealmProfileAttributes
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.data.realm.signUp.RealmIxbeVo
import io.realm.Realm
import rx.AsyncEmitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class SignUp1InterestedLanguageRepositoryImpl : SignUp1InterestedLanguageRepository {

    override fun get(): Observable<RealmSignUp> {
        // Loading is delegated to a closure object. LATEST backpressure keeps only the newest
        // sign-up if the subscriber falls behind.
        return Observable.fromAsync(SignUp1InterestedLanguageRepositoryImplGetClosure, AsyncEmitter.BackpressureMode.LATEST)
    }

    // Wipes all sign-up data, then seeds a fresh sign-up with one default study language.
    override fun createInitialData(): Observable<RealmSignUp> {
        return Observable.fromAsync({ emitter: AsyncEmitter<RealmSignUp> ->
            Realm.getDefaultInstance().let { realm ->
                realm.executeTransactionAsync({ r ->
                    r.where(RealmSignUp::class.java).findAll().deleteAllFromRealm()
                    r.where(RealmIxbeVo::class.java).findAll().deleteAllFromRealm()
                    r.where(RealmNativeLanguage::class.java).findAll().deleteAllFromRealm()
                    r.where(RealmProfileAttributes::class.java).findAll().deleteAllFromRealm()
                    r.where(RealmMailSettingAttributes::class.java).findAll().deleteAllFromRealm()
                    r.where(RealmNotificationAttributes::class.java).findAll().deleteAllFromRealm()
                }, {
                    // The seeding transaction starts only from the delete's success callback, so
                    // new rows never mix with stale ones. For example, a sign-up holding two
                    // languages ends up as one holding a single default entry.
                    realm.executeTransactionAsync({ r ->
                        val signUp = r.createObject(RealmSignUp::class.java)
                        val realmIxbeVo = r.createObject(RealmIxbeVo::class.java)
                        // The seeded entry's values are fixed literals, and isNative false keeps
                        // it apart from the native language.
                        realmIxbeVo.languageId = 22L
                        realmIxbeVo.learningLevel = 1L
                        realmIxbeVo.isNative = false
                        signUp.ixbeVo.add(realmIxbeVo)
                    }, {
                        // Reads through the outer realm in the success callback; the result
                        // reflects the committed transaction, not the background one. A copy is
                        // emitted, as the realm is closed before the subscriber reads it.
                        emitter.onNext(realm.copyFromRealm(realm.where(RealmSignUp::class.java).findFirst()))
                        emitter.onCompleted()
                        realm.close()
                    }, {
                        // A failure in either transaction reaches the subscriber through onError,
                        // and each path closes the realm exactly once.
                        emitter.onError(it)
                        realm.close()
                    })
                }, {
                    emitter.onError(it)
                    realm.close()
                })
            }
        }, AsyncEmitter.BackpressureMode.LATEST).observeOn(AndroidSchedulers.mainThread())
    }

    override fun create(language: Language): Observable<RealmSignUp> {
        return Observable.fromAsync({ emitter: AsyncEmitter<RealmSignUp> ->
            Realm.getDefaultInstance().let { realm ->
                realm.executeTransactionAsync({ r ->
                    val signUp = r.where(RealmSignUp::class.java).findFirst()

                    // The entry's ids come straight from the Language argument. It is created
                    // unattached and then appended, so existing entries are kept.
                    val realmIxbeVo = r.createObject(RealmIxbeVo::class.java)
                    realmIxbeVo.languageId = language.languageId
                    realmIxbeVo.learningLevel = language.learningLevelId
                    realmIxbeVo.isNative = false
                    // If no RealmSignUp exists, signUp is null and this dereference throws inside
                    // the transaction. That cancels the transaction and routes the exception to
                    // onError.
                    signUp.ixbeVo.add(realmIxbeVo)
                }, {
                    emitter.onNext(realm.copyFromRealm(realm.where(RealmSignUp::class.java).findFirst()))
                    emitter.onCompleted()
                    realm.close()
                }, {
                    emitter.onError(it)
                    realm.close()
                })
            }
        }, AsyncEmitter.BackpressureMode.LATEST).observeOn(AndroidSchedulers.mainThread())
    }

    override fun update(language: Language, oldLanguageId: Long): Observable<RealmSignUp> {
        // Delegates to a closure given both the new language and the id of the entry it replaces.
        // As with the other writes, results are observed on the main thread.
        return Observable.fromAsync(SignUp1InterestedLanguageRepositoryImplUpdateClosure(language, oldLanguageId), AsyncEmitter.BackpressureMode.LATEST).observeOn(AndroidSchedulers.mainThread())
    }

    override fun delete(language: Language): Observable<RealmSignUp> {
        return Observable.fromAsync(SignUp1InterestedLanguageRepositoryImplDeleteClosure(language), AsyncEmitter.BackpressureMode.LATEST).observeOn(AndroidSchedulers.mainThread())
    }

    override fun clear() {
        // Runs synchronously on the calling thread. use closes the instance even if the
        // transaction throws, and a failed executeTransaction is cancelled, so nothing is partly
        // deleted.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                r.where(RealmSignUp::class.java).findAll().deleteAllFromRealm()
                r.where(RealmIxbeVo::class.java).findAll().deleteAllFromRealm()
                r.where(RealmNativeLanguage::class.java).findAll().deleteAllFromRealm()
                r.where(RealmProfileAttributes::class.java).findAll().deleteAllFromRealm()
                r.where(RealmMailSettingAttributes::class.java).findAll().deleteAllFromRealm()
                r.where(RealmNotificationAttributes::class.java).findAll().deleteAllFromRealm()
            }
        }
    }
}
