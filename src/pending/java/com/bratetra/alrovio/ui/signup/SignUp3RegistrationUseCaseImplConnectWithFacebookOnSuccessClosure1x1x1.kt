/*
 * Turns a sign-in response into the observable that saves the current user session from the
 * response's token and profile.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignInResponseEntity
import com.bratetra.alrovio.domain.model.UserModel
import rx.functions.Func1
import rx.i_2

object SignUp3RegistrationUseCaseImplConnectWithFacebookOnSuccessClosure1x1x1 : Func1<SignInResponseEntity, i_2<out Boolean>> {
    override fun call(res: SignInResponseEntity): i_2<out Boolean> = UserModel.saveCurrentUserSessionWithTokenObservable(res.token, res.profile)
}
