/*
 * Maps a sign-in response to the observable returned by saving the current user session, passing
 * the response's token and profile to UserModel.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.response.SignInResponse
import com.bratetra.alrovio.domain.model.UserModel
import rx.Observable
import rx.functions.Func1

internal object SignUp3RegistrationUseCaseImplConnectWithFacebookOnSuccessClosure1x1x1 : Func1<SignInResponse, Observable<Boolean>> {
    override fun call(response: SignInResponse): Observable<Boolean> =
            UserModel.saveCurrentUserSessionWithToken(response.token, response.profile)
}
