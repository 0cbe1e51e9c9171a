/*
 * Exposes the stored sign-up record and its ixbeVo list of languages as RxJava Observables backed
 * by Realm. Each Observable method opens a Realm with use, so the instance closes when the block
 * ends. A transaction's success callback emits the first RealmSignUp and then calls onCompleted,
 * and its error callback passes the throwable to onError. createInitialData and clear run the same
 * six-class sequence, while create, update and delete change the ixbeVo list of the stored record.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmMailSettingAttributes
import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import com.bratetra.alrovio.data.realm.signUp.RealmNotificationAttributes
import com.bratetra.alrovio.data.realm.signUp.RealmProfileAttributes
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.data.realm.signUp.RealmIxbeVo
import com.bratetra.alrovio.domain.repository.SignUp1InterestedLanguageRepository
import io.realm.Realm
import io.realm.aq
import rx.Emitter
import rx.Observable

class SignUp1InterestedLanguageRepositoryImpl : SignUp1InterestedLanguageRepository {
    /**
     * get hands its whole body to SignUp1InterestedLanguageRepositoryImplGetClosure and, unlike
     * the other Observable methods, adds no trailing .a(...) call.
     */
    override fun get(): Observable<RealmSignUp> {
        return Observable.a(SignUp1InterestedLanguageRepositoryImplGetClosure, Emitter.a_3.e)
    }

    override fun createInitialData(): Observable<RealmSignUp> {
        return Observable.a({ emitter ->
            Realm.n().use { realm ->
                // Wipe all sign-up data first, then seed a new sign-up record
                realm.a(Realm.a_2 { realm ->
                    realm.b(RealmSignUp::class.java).b().c()
                    realm.b(RealmIxbeVo::class.java).b().c()
                    realm.b(RealmNativeLanguage::class.java).b().c()
                    realm.b(RealmProfileAttributes::class.java).b().c()
                    realm.b(RealmMailSettingAttributes::class.java).b().c()
                    realm.b(RealmNotificationAttributes::class.java).b().c()
                },
                        Realm.a_2.c_2 {
                            // The seeding transaction starts only from the first transaction's
                            // success callback, so if the first step fails, onError fires and no
                            // record is seeded.
                            realm.a(Realm.a_2 { realm ->
                                val realmSignUp = realm.a(RealmSignUp::class.java)
                                val realmLanguage = realm.a(RealmIxbeVo::class.java)
                                // Fixed starting values, so every fresh sign-up begins with
                                // exactly one non-native entry.
                                realmLanguage.languageId = 22L
                                realmLanguage.learningLevel = 1L
                                realmLanguage.setNative(false)
                                // The entry is created inside the same transaction as the record,
                                // then appended to the record's ixbeVo list through the aq cast.
                                realmSignUp.ixbeVo.a(realmLanguage as aq)
                            },
                                    Realm.a_2.c_2 { emitter.onNext(realm.b(RealmSignUp::class.java).c());emitter.onCompleted() },
                                    Realm.a_2.b_2 { emitter.onError(it) })
                        },
                        Realm.a_2.b_2 { emitter.onError(it) })
            }
        }, Emitter.a_3.e)
                .a(rx.a.b.a_2.a())
    }

    /**
     * create expects a RealmSignUp to be stored already, for example by createInitialData, because
     * the query result is cast to a non-null RealmSignUp.
     */
    override fun create(language: Language): Observable<RealmSignUp> {
        return Observable.a({ emitter ->
            Realm.n().use { realm ->
                realm.a(Realm.a_2 { realm ->
                    val realmSignUp = realm.b(RealmSignUp::class.java).c() as RealmSignUp
                    val realmLanguage = realm.a(RealmIxbeVo::class.java)
                    // The caller's learningLevelId becomes learningLevel, and entries added here
                    // are always marked non-native.
                    realmLanguage.languageId = language.languageId
                    realmLanguage.learningLevel = language.learningLevelId
                    realmLanguage.setNative(false)
                    realmSignUp.ixbeVo.a(realmLanguage as aq)
                },
                        Realm.a_2.c_2 { emitter.onNext(realm.b(RealmSignUp::class.java).c());emitter.onCompleted() },
                        Realm.a_2.b_2 { emitter.onError(it) })
            }
        }, Emitter.a_3.e)
                .a(rx.a.b.a_2.a())
    }

    /**
     * The update logic lives in SignUp1InterestedLanguageRepositoryImplUpdateClosure, which
     * receives both the new language and oldLanguageId.
     */
    override fun update(language: Language, oldLanguageId: Long): Observable<RealmSignUp> {
        return Observable.a(SignUp1InterestedLanguageRepositoryImplUpdateClosure(language, oldLanguageId), Emitter.a_3.e)
                .a(rx.a.b.a_2.a())
    }

    override fun delete(language: Language): Observable<RealmSignUp> {
        return Observable.a(SignUp1InterestedLanguageRepositoryImplDeleteClosure(language), Emitter.a_3.e)
                .a(rx.a.b.a_2.a())
    }

    /**
     * clear runs the same six-class sequence as the first step of createInitialData, but without
     * success or error callbacks, and it returns nothing for a caller to observe.
     */
    override fun clear() {
        Realm.n().use { realm ->
            realm.a(Realm.a_2 { realm ->
                realm.b(RealmSignUp::class.java).b().c()
                realm.b(RealmIxbeVo::class.java).b().c()
                realm.b(RealmNativeLanguage::class.java).b().c()
                realm.b(RealmProfileAttributes::class.java).b().c()
                realm.b(RealmMailSettingAttributes::class.java).b().c()
                realm.b(RealmNotificationAttributes::class.java).b().c()
            })
        }
    }
}
