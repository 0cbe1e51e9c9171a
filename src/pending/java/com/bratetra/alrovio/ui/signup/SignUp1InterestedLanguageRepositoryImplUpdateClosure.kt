/*
 * Changes one interested language in the stored sign-up: an async transaction finds the ixbeVo
 * entry with oldLanguageId and copies the new level and languageId onto it. Success emits a
 * detached copy of the sign-up and completes; failure emits the error, closing the Realm either
 * way.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import rx.AsyncEmitter
import rx.functions.Action1

class SignUp1InterestedLanguageRepositoryImplUpdateClosure(
    private val language: Language,
    private val oldLanguageId: Long
) : Action1<AsyncEmitter<RealmSignUp>> {
    override fun call(emitter: AsyncEmitter<RealmSignUp>) {
        Realm.getDefaultInstance().let { realm ->
            realm.executeTransactionAsync({ transactionRealm ->
                val signUp = transactionRealm.where(RealmSignUp::class.java).findFirst()
                // The level is set first, while oldLanguageId still finds the entry; setting
                // languageId first would make the second lookup miss it.
                signUp.ixbeVo
                        .where()
                        .equalTo("languageId", oldLanguageId)
                        .findFirst().learningLevel = language.learningLevelId
                signUp.ixbeVo
                        .where()
                        .equalTo("languageId", oldLanguageId)
                        .findFirst().languageId = language.languageId
            }, {
                // The copy stays readable after the Realm is closed two lines below.
                emitter.onNext(realm.copyFromRealm(realm.where(RealmSignUp::class.java).findFirst()))
                emitter.onCompleted()
                realm.close()
            }, { error ->
                realm.close()
                emitter.onError(error)
            })
        }
    }
}
