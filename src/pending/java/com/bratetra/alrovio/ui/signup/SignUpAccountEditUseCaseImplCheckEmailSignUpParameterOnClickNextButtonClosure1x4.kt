/*
 * Hands each Response, which may be null, to the validator's handleMailResponce, reached through
 * the enclosing closure's use case, and returns its String and Boolean pair unchanged.
 */
package com.bratetra.alrovio.ui.signup

import kotlin.Pair
import retrofit.client.Response
import rx.functions.Func1

internal class SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x4(private val emitter: SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure) : Func1<Response, Pair<String, Boolean>> {

	override fun call(response: Response?): Pair<String, Boolean> {
		return emitter.useCase.validator.handleMailResponce(response)
	}
}
