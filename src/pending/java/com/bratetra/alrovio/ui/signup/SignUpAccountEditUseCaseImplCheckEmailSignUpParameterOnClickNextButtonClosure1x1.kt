package com.bratetra.alrovio.ui.signup

import retrofit.client.Response
import rx.Observable
import rx.functions.Func1

// Turns a failed user name availability request into the validator's error response.
internal class SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x1(private val emitter: SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure) : Func1<Throwable, Observable<out Response>> {

	/**
	 * Returning the validator's error response keeps the combined name and email check running
	 * when this request fails.
	 */
	override fun call(e: Throwable): Observable<Response> {
		return emitter.useCase.validator.responseObservableOnError(e)
	}
}
