/*
 * Emits the first stored RealmSignUp from the default Realm and then completes; any exception
 * raised while opening or querying is passed to the emitter as an error.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import rx.AsyncEmitter
import rx.functions.Action1

object SignUp1InterestedLanguageRepositoryImplGetClosure : Action1<AsyncEmitter<RealmSignUp>> {
    override fun call(emitter: AsyncEmitter<RealmSignUp>) {
        try {
            Realm.getDefaultInstance().use { realm ->
                emitter.onNext(realm.where(RealmSignUp::class.java).findFirst())
                emitter.onCompleted()
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
