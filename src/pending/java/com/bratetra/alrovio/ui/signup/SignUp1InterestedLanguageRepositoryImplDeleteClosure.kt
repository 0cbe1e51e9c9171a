/*
 * Deletes, in an async Realm transaction, the ixbeVo entry of the first RealmSignUp whose
 * languageId matches the given language; the success callback object gets the realm, this closure
 * and the emitter, and a transaction failure goes to emitter.onError.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import rx.AsyncEmitter
import rx.functions.Action1

class SignUp1InterestedLanguageRepositoryImplDeleteClosure(private val language: Language) : Action1<AsyncEmitter<RealmSignUp>> {
    override fun call(emitter: AsyncEmitter<RealmSignUp>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ transactionRealm ->
                transactionRealm.where(RealmSignUp::class.java).findFirst().ixbeVo
                        .where()
                        .equalTo("languageId", language.languageId)
                        .findFirst().deleteFromRealm()
            }, SignUp1InterestedLanguageRepositoryImplDeleteSpecialInlinedUseLambda1x2(realm, this, emitter), { error ->
                emitter.onError(error)
            })
        }
    }
}
