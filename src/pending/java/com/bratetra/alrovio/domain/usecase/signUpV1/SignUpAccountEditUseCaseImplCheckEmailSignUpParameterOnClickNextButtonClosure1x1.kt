package com.bratetra.alrovio.domain.usecase.signUpV1

import retrofit.client.Response
import rx.Observable
import rx.functions.Func1

/**
 * Maps a failed name availability request to the validator's fallback Response so the combined
 * check can still complete.
 */
class SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x1(private val emitter: SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure): Func1<Throwable, Observable<out Response>> {
    override fun call(t: Throwable): Observable<Response> = emitter.useCase.validator.responseObservableOnError(t)
}
