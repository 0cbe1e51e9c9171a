package com.bratetra.alrovio.domain.usecase.signUpV1

import retrofit.client.Response
import rx.functions.Func1 as e
import rx.Observable as e_2

/**
 * The fallback for errors while checking mail availability.
 */
internal class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x3(private val outer: FacebookSignUpAction) : e<Throwable, e_2<out Response>> {
    /**
     * Mail check errors are turned into a response stream, keeping the combined check alive.
     */
    override fun call(error: Throwable) = outer.impl.validator.responseObservableOnError(error)
}
