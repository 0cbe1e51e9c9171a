/*
 * Rewrites one native-language entry of the stored sign-up record as an RxJava emitter action:
 * within one asynchronous Realm transaction, the entry whose languageId equals oldLanguageId gets
 * the learning level and id from language. Each call opens the default Realm, and both completion
 * callbacks close it.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import rx.Emitter
import rx.functions.Action1

// Replaces the stored native language (matched by its old id) with the given one.
internal class SignUp2NativeLanguageRepositoryImplUpdateClosure(val language: Language, val oldLanguageId: Long) : Action1<Emitter<RealmSignUp>> {
    override fun call(emitter: Emitter<RealmSignUp>) {
        val realm = Realm.getDefaultInstance()
        val onSuccess = SignUp2NativeLanguageRepositoryImplUpdateSpecialInlinedUseLambda1x2(realm, this, emitter)
        // The entry is looked up twice by oldLanguageId, so learningLevel must be written before
        // languageId; swapping the writes would make the second lookup miss once the id changes.
        realm.executeTransactionAsync({ transactionRealm ->
            val up = transactionRealm.where(RealmSignUp::class.java).findFirst()
            (up.nativeLanguages.where().equalTo("languageId", oldLanguageId).findFirst() as RealmNativeLanguage).learningLevel = language.learningLevelId
            (up.nativeLanguages.where().equalTo("languageId", oldLanguageId).findFirst() as RealmNativeLanguage).languageId = language.languageId
        }, {
            try {
                onSuccess.onSuccess()
            } finally {
                // Closing in finally releases the Realm even if the success handler throws.
                realm.close()
            }
        }, { e ->
            realm.close()
            // Transaction failures reach subscribers only through this emitter error.
            emitter.onError(e)
        })
    }
}
