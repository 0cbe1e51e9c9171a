/*
 * A Func1 step that ignores the incoming RealmSignUp and returns the observable from saving the
 * token given at construction.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import rx.Observable
import rx.functions.Func1

/**
 * The token is fixed here, so every call saves the same value.
 */
internal class SignUp3RegistrationUseCaseImplConnectWithFacebookOnSuccessRequestSpecialInlinedLetLambda1x1x3x1x1(
        private val token: String,
        private val request: SignUp3RegistrationUseCaseImplConnectWithFacebookOnSuccessRequest1x1x3x1)
    : Func1<RealmSignUp, Observable<RealmSignUp>> {
    // Stores the Facebook token through the enclosing use case's repository
    override fun call(up: RealmSignUp): Observable<RealmSignUp> =
            request.useCase.repository.saveFbToken(token)
}
