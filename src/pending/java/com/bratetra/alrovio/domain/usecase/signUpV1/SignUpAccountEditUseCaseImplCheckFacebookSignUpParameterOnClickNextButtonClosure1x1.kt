package com.bratetra.alrovio.domain.usecase.signUpV1

import retrofit.client.Response
import rx.functions.Func1 as e
import rx.Observable as e_2

/**
 * The fallback for errors while checking user name availability.
 */
internal class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x1(private val outer: FacebookSignUpAction) : e<Throwable, e_2<out Response>> {
    /**
     * Errors are turned into a response stream, so one failed request does not end the combined
     * check.
     */
    override fun call(error: Throwable) = outer.impl.validator.responseObservableOnError(error)
}
