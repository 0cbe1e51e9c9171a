/*
 * Turns the name availability Response into a Pair<String, Boolean> result by passing it straight
 * to the validator's handleNameResponce.
 */
package com.bratetra.alrovio.domain.usecase.signUpV1

import retrofit.client.Response
import rx.functions.Func1

/**
 * The validator for name availability.
 */
internal class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x2(private val outer: FacebookSignUpAction) : Func1<Response, Pair<String, Boolean>> {
    override fun call(it: Response) = outer.impl.validator.handleNameResponce(it)
}
