/*
 * Turns a mail-check Response, which may be null, into a string/flag pair through the validator's
 * handleMailResponce.
 */
package com.bratetra.alrovio.ui.signup

import retrofit.client.Response

import rx.functions.Func1
class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x4(private val action: CheckFacebookSignUpParameterOnClickNextButtonAction) : Func1<Response, Pair<String, Boolean>> {
    override fun call(response: Response?) = action.useCase.validator.handleMailResponce(response)
}
