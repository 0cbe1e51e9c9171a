/*
 * Maps a Throwable from a Facebook sign-up check to whatever the validator's
 * responseObservableOnError returns, reached through the action's useCase.
 */
package com.bratetra.alrovio.ui.signup

import retrofit.client.Response

import rx.functions.Func1
import rx.b_2

class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x1(private val action: CheckFacebookSignUpParameterOnClickNextButtonAction) : Func1<Throwable, b_2<out Response>> {
    override fun call(e: Throwable) = action.useCase.validator.responseObservableOnError(e)
}
