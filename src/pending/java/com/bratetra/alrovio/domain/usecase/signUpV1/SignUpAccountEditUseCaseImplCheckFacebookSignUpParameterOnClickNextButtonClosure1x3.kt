/*
 * For any error raised while checking mail availability, supplies the Response observable that the
 * validator's responseObservableOnError builds from that error.
 */
package com.bratetra.alrovio.domain.usecase.signUpV1

import retrofit.client.Response
import rx.functions.Func1
import rx.Observable

/**
 * The fallback for errors while checking mail availability.
 */
internal class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x3(private val outer: FacebookSignUpAction) : Func1<Throwable, Observable<out Response>> {
    override fun call(error: Throwable) = outer.impl.validator.responseObservableOnError(error)
}
