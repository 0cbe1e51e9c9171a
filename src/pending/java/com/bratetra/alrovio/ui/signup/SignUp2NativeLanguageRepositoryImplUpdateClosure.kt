/*
 * Updates one native-language entry of the stored sign-up record in an asynchronous Realm
 * transaction, found by its old language id. Each call opens a Realm instance that a callback
 * closes after notifying the emitter.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import rx.AsyncEmitter
import rx.functions.Action1

internal class SignUp2NativeLanguageRepositoryImplUpdateClosure<T>(private val language: Language, private val oldLanguageId: Long) : Action1<AsyncEmitter<RealmSignUp>> {

    override fun call(emitter: AsyncEmitter<RealmSignUp>) {
        val realm = Realm.getDefaultInstance()
            // Learning level is written before language id because both statements look the entry
            // up by oldLanguageId; swapped, the second lookup would miss.
            realm.executeTransactionAsync({ transactionRealm ->
                val up = transactionRealm.where(RealmSignUp::class.java).findFirst()!!
                (up.nativeLanguages.where().equalTo("languageId", oldLanguageId).findFirst() as RealmNativeLanguage).learningLevel = language.learningLevelId
                (up.nativeLanguages.where().equalTo("languageId", oldLanguageId).findFirst() as RealmNativeLanguage).languageId = language.languageId
            }, { try { SignUp2NativeLanguageRepositoryImplUpdateSpecialInlinedUseLambda1x2(realm, this, emitter).onSuccess() } finally { realm.close() } },
                    { e -> try { emitter.onError(e) } finally { realm.close() } })
    }
}
