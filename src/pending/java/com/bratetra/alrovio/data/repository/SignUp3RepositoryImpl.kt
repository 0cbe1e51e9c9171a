/*
 * Reads the single stored sign-up record from the default Realm and turns it into a SignUpUser
 * request, and writes basic account fields or social login tokens back into that same record. Each
 * method returns an Observable created with LATEST backpressure, and the work runs when it is
 * subscribed. The read is synchronous and emits once before completing. The writes run as async
 * Realm transactions, and each one emits a detached copy of the updated record on success or an
 * error on failure. The Twitter and Facebook savers each clear the other provider's tokens, so the
 * stored tokens and oauthFrom name only one provider.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.entity.param.NotificationAttribute
import com.bratetra.alrovio.data.entity.param.SignUpMailSetting
import com.bratetra.alrovio.data.entity.param.SignUpProfile
import com.bratetra.alrovio.data.entity.param.SignUpUser
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.domain.repository.SignUp3Repository
import com.bratetra.alrovio.util.PreferencesManager
import io.realm.Realm
import rx.Emitter
import rx.Observable

class SignUp3RepositoryImpl : SignUp3Repository {
    override fun getSignUpParam(): Observable<SignUpUser> {
        // The Realm is opened with use, so it is closed after the single onNext and onCompleted.
        // The record is read through findFirst, so only the first RealmSignUp row is ever used.
        return Observable.create({ emitter ->
            Realm.getDefaultInstance().use { realm ->

                // プロパティ取得
                val signUp = realm.where(RealmSignUp::class.java).findFirst()

                // APIに送信する値を作成-----
                // メール設定
                val mailSetting = SignUpMailSetting()
                mailSetting.info = true
                // Push設定
                val notificationAttribute = NotificationAttribute()
                notificationAttribute.platform = "android"
                // The registration id read here decides at 62 whether any notification attribute
                // is sent.
                notificationAttribute.token = PreferencesManager.getRegistrationId()
                // プロフィール
                val profile = SignUpProfile()
                profile.interfaceId = 1
                // 母国語
                val nativeLanguages = ArrayList<Language>()
                // 学習中の言語
                val studyingLanguages = ArrayList<Language>()
                // Stored native languages become Language entries with true as the third argument.
                // Their id and level are copied unchanged.
                for (nativeLanguage in signUp.nativeLanguages) {
                    val l = Language(nativeLanguage.languageId, nativeLanguage.learningLevel, true)
                    nativeLanguages.add(l)
                }
                // Entries from ixbeVo become the study languages, with false as the third
                // argument.
                for (ixbeVo in signUp.ixbeVo) {
                    val l = Language(ixbeVo.languageId, ixbeVo.learningLevel, false)
                    studyingLanguages.add(l)
                }

                // データ一塊 (param)
                val signUpUser = SignUpUser()
                signUpUser.name = signUp.name
                signUpUser.email = signUp.email
                signUpUser.password = signUp.password
                // The confirmation is filled from the same stored password, so the two sent values
                // always match.
                signUpUser.passwordConfirmation = signUp.password
                signUpUser.facebookToken = signUp.facebookToken
                signUpUser.twitterToken = signUp.twitterToken
                signUpUser.twitterTokenSecret = signUp.twitterSecret
                signUpUser.oauthFrom = signUp.oauthFrom
                signUpUser.termsOfUse = "1"
                signUpUser.platform = "android"
                signUpUser.mailSetting = mailSetting

                // For an empty token, notificationAttributes is null. For any other token, it is a
                // one-element list holding the attribute built above.
                if (notificationAttribute.token.equals("")) {
                    signUpUser.notificationAttributes = null
                } else {
                    signUpUser.notificationAttributes = listOf(notificationAttribute)
                }

                signUpUser.profile = profile
                // New lists are assigned before addAll, so the request's language lists hold only
                // the entries converted above.
                signUpUser.nativeLanguages = ArrayList()
                signUpUser.studyLanguages = ArrayList()
                signUpUser.nativeLanguages.addAll(nativeLanguages)
                signUpUser.studyLanguages.addAll(studyingLanguages)

                emitter.onNext(signUpUser)
                emitter.onCompleted()
            }
        }, Emitter.BackpressureMode.LATEST)
    }

    /**
     * The Realm is taken with let rather than use because the transaction callbacks run later.
     * Each callback closes the Realm itself, so it stays open until OnSuccess or OnError.
     */
    override fun saveBasicInfo(name: String?, email: String?, password: String?): Observable<RealmSignUp> {
        return Observable.create({ emitter ->
            Realm.getDefaultInstance().let { realm ->
                realm.executeTransactionAsync(Realm.Transaction { transactionRealm ->
                    val signUp = transactionRealm.where(RealmSignUp::class.java).findFirst()
                    signUp.name = name
                    signUp.email = email
                    signUp.password = password
                    signUp.passwordConfirmation = password
                }, Realm.Transaction.OnSuccess {
                    // copyFromRealm is called before close at 91, so the emitted record stays
                    // readable after this Realm instance is closed.
                    emitter.onNext(realm.copyFromRealm(realm.where(RealmSignUp::class.java).findFirst()))
                    realm.close()
                    emitter.onCompleted()
                }, Realm.Transaction.OnError { error ->
                    realm.close()
                    emitter.onError(error)
                })
            }
        }, Emitter.BackpressureMode.LATEST)
    }

    override fun saveTwToken(token: String?, secret: String?): Observable<RealmSignUp> {
        return Observable.create({ emitter ->
            Realm.getDefaultInstance().let { realm ->
                realm.executeTransactionAsync(Realm.Transaction { transactionRealm ->
                    val signUp = transactionRealm.where(RealmSignUp::class.java).findFirst()
                    // Choosing Twitter clears the Facebook token and sets oauthFrom to "twitter".
                    // getSignUpParam then sends only Twitter credentials.
                    signUp.facebookToken = null
                    signUp.twitterSecret = secret
                    signUp.twitterToken = token
                    signUp.oauthFrom = "twitter"
                }, Realm.Transaction.OnSuccess {
                    emitter.onNext(realm.copyFromRealm(realm.where(RealmSignUp::class.java).findFirst()))
                    realm.close()
                    emitter.onCompleted()
                }, Realm.Transaction.OnError { error ->
                    realm.close()
                    emitter.onError(error)
                })
            }
        }, Emitter.BackpressureMode.LATEST)
    }

    override fun saveFbToken(token: String?): Observable<RealmSignUp> {
        return Observable.create({ emitter ->
            Realm.getDefaultInstance().let { realm ->
                realm.executeTransactionAsync(Realm.Transaction { transactionRealm ->
                    val signUp = transactionRealm.where(RealmSignUp::class.java).findFirst()
                    // This mirrors saveTwToken: it stores the Facebook token, sets oauthFrom to
                    // "facebook" and clears both Twitter fields.
                    signUp.facebookToken = token
                    signUp.oauthFrom = "facebook"
                    signUp.twitterSecret = null
                    signUp.twitterToken = null
                }, Realm.Transaction.OnSuccess {
                    emitter.onNext(realm.copyFromRealm(realm.where(RealmSignUp::class.java).findFirst()))
                    realm.close()
                    emitter.onCompleted()
                }, Realm.Transaction.OnError { error ->
                    realm.close()
                    emitter.onError(error)
                })
            }
        }, Emitter.BackpressureMode.LATEST)
    }
}
