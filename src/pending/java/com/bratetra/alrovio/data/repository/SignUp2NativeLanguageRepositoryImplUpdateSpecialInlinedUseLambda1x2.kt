/*
 * Success callback for the native-language update transaction: once the write commits, it emits
 * the stored sign-up record and then completes.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import rx.Emitter

/**
 * The realm must still be open when onSuccess runs, because the update closure closes it only
 * afterwards.
 */
internal class SignUp2NativeLanguageRepositoryImplUpdateSpecialInlinedUseLambda1x2 internal constructor(private val realm: Realm,
                                                                                                       private val closure: SignUp2NativeLanguageRepositoryImplUpdateClosure,
                                                                                                       private val emitter: Emitter<RealmSignUp>) : Realm.a_2.c_2 {

    /**
     * Reads the sign-up again after the commit so the emitted value shows the updated language.
     */
    override fun onSuccess() {
        emitter.onNext(realm.b(RealmSignUp::class.java).c())
        // Exactly one value is emitted before completion.
        emitter.onCompleted()
    }
}
