/*
 * On success, reads the RealmSignUp through the held realm and sends it to the emitter as one
 * value followed by completion.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import rx.Emitter

class SignUp1InterestedLanguageRepositoryImplUpdate1OnSuccess(private val realm: Realm, private val outer: SignUp1InterestedLanguageRepositoryImplUpdateClosure, private val emitter: Emitter<RealmSignUp>) : Realm.a_2.c_2 {

    override fun onSuccess() {
        val signUp = realm.b(RealmSignUp::class.java).c()
        emitter.onNext(signUp)
        emitter.onCompleted()
    }
}
