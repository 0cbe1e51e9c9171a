package com.bratetra.alrovio.domain.usecase.signUpV1

import retrofit.client.Response
import rx.functions.Func1

/**
 * Turns the mail availability Response, possibly null, into a message and validity flag.
 */
class SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x4(private val emitter: SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure): Func1<Response, Pair<String, Boolean>> {
    override fun call(response: Response?): Pair<String, Boolean> = emitter.useCase.validator.handleMailResponce(response)
}
