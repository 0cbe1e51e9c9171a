/*
 * Emits the sign-up record read from the Realm.n() instance, then completes; any exception from
 * reading or closing reaches the emitter's onError.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import kotlin.io.use
import rx.Emitter
import rx.functions.Action1

/**
 * Emits the current sign-up record once, then completes.
 */
object SignUp1InterestedLanguageRepositoryImplGetClosure : Action1<Emitter<RealmSignUp>> {

    override fun call(emitter: Emitter<RealmSignUp>) {
        try {
            // use closes the instance after emitting, even on failure.
            Realm.n().use {
                val signUp = it.b(RealmSignUp::class.java).c()
                emitter.onNext(signUp)
                emitter.onCompleted()
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
