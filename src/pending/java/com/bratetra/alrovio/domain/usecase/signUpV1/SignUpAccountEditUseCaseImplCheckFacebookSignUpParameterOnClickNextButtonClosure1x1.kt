package com.bratetra.alrovio.domain.usecase.signUpV1

import retrofit.client.Response
import rx.functions.Func1
import rx.Observable

/**
 * The fallback for errors while checking user name availability.
 */
internal class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x1(private val outer: FacebookSignUpAction) : Func1<Throwable, Observable<out Response>> {
    /**
     * Errors are turned into a response stream, so one failed request does not end the combined
     * check.
     */
    override fun call(error: Throwable) = outer.impl.validator.responseObservableOnError(error)
}
