/*
 * Provides a Realm success callback that reads the first stored RealmSignUp, emits it, then
 * completes the emitter, finishing the stream after one value.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import rx.Emitter

internal class SignUp1InterestedLanguageRepositoryImplDeleteSpecialInlinedUseLambda1x2(
        private val realm: Realm,
        closure: SignUp1InterestedLanguageRepositoryImplDeleteClosure,
        private val emitter: Emitter<RealmSignUp>
) : Realm.a_2.c_2 {
    override fun onSuccess() {
        run {
            // Reads the record again through the realm passed in, so the emitted value reflects
            // the state after the transaction.
            emitter.onNext(realm.b(RealmSignUp::class.java).c())
            emitter.onCompleted()
        }
    }
}
