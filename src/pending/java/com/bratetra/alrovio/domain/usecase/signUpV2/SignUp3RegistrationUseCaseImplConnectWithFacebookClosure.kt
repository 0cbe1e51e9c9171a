/*
 * Acts as an RxJava Action1 that, when called, passes the callback manager and a
 * SignUp3RegistrationUseCaseImplConnectWithFacebookClosure1x1, built from impl and the emitter, to
 * g.b().a.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.facebook.e
import com.facebook.login.g
import com.bratetra.alrovio.data.entity.param.SignUpUser
import rx.Emitter
import rx.functions.Action1

class SignUp3RegistrationUseCaseImplConnectWithFacebookClosure(val impl: SignUp3RegistrationUseCaseImpl,
                                                               private val callbackManager: e
) : Action1<Emitter<SignUpUser>> {
    /**
     * The suppression covers the unchecked cast that widens the emitter to a nullable SignUpUser
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(emitter: Emitter<SignUpUser>) {
        g.b().a(callbackManager, SignUp3RegistrationUseCaseImplConnectWithFacebookClosure1x1(impl, emitter as Emitter<SignUpUser?>))
    }
}
