package com.bratetra.alrovio.domain.usecase.signUpV1

import retrofit.client.Response
import rx.Observable
import rx.functions.Func1

/**
 * Maps a failed mail availability request to the validator's fallback Response, just as the name
 * check does.
 */
class SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x3(private val emitter: SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure): Func1<Throwable, Observable<out Response>> {
    override fun call(t: Throwable): Observable<Response> = emitter.useCase.validator.responseObservableOnError(t)
}
