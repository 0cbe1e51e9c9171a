/*
 * Turns the mail availability Response into a Pair<String, Boolean> result, leaving all of the
 * work to the validator's handleMailResponce.
 */
package com.bratetra.alrovio.domain.usecase.signUpV1

import retrofit.client.Response
import rx.functions.Func1

internal class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x4(private val outer: FacebookSignUpAction) : Func1<Response, Pair<String, Boolean>> {
    override fun call(it: Response): Pair<String, Boolean> = outer.impl.validator.handleMailResponce(it)
}
