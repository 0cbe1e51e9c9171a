package com.bratetra.alrovio.ui.signup

import retrofit.client.Response
import rx.Observable
import rx.functions.Func1

// Turns a failed email availability request into the validator's error response.
internal class SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x3(private val emitter: SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure) : Func1<Throwable, Observable<out Response>> {

	/**
	 * As with the user name check, a failed request becomes a response so the combined check still
	 * produces a result.
	 */
	override fun call(e: Throwable): Observable<Response> {
		return emitter.useCase.validator.responseObservableOnError(e)
	}
}
