/*
 * Success callback for the delete flow. It opens a second instance with the same configuration and
 * emits the first sign-up as a detached copy, or null when none remains, then completes.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import rx.AsyncEmitter

internal class SignUp1InterestedLanguageRepositoryImplDeleteSpecialInlinedUseLambda1x2(private val realm: Realm, private val outer: SignUp1InterestedLanguageRepositoryImplDeleteClosure, private val emitter: AsyncEmitter<RealmSignUp>) : Realm.Transaction.OnSuccess {
    override fun onSuccess() {
        // use closes this instance before onCompleted runs.
        Realm.getInstance(realm.configuration).use { current ->
            val signUp = current.where(RealmSignUp::class.java).findFirst()
            emitter.onNext(if (signUp != null) current.copyFromRealm(signUp) else null)
        }
        emitter.onCompleted()
    }
}
