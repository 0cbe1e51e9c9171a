package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import rx.AsyncEmitter

/**
 * Custom `Realm.Transaction.OnSuccess` for update language
 */
internal class SignUp2NativeLanguageRepositoryImplUpdateSpecialInlinedUseLambda1x2(
        private val realm: Realm,
        private val closure: SignUp2NativeLanguageRepositoryImplUpdateClosure<*>,
        private val emitter: AsyncEmitter<RealmSignUp>) : Realm.Transaction.OnSuccess {
    /**
     * Re-reads the sign-up once the update transaction has committed and emits a copy of it as
     * the single result, as the realm is closed before the subscriber reads it.
     */
    override fun onSuccess() {
        emitter.onNext(realm.copyFromRealm(realm.where(RealmSignUp::class.java).findFirst()))
        emitter.onCompleted()
    }
}
