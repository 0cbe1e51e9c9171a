/*
 * Replaces a failed request with one synthetic Response so downstream operators, such as a zip,
 * still receive a value.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import retrofit.RetrofitError
import retrofit.client.Header
import retrofit.client.Response
import rx.Observable
import rx.functions.Func1

object AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure1x3 : Func1<Throwable, Observable<out Response>> {

    override fun call(t: Throwable?): Observable<Response> {
        val retrofitError: RetrofitError? = t as? RetrofitError
        // A RetrofitError with an HTTP response passes its status on; anything else, including a
        // network error with no response, yields -1.
        return Observable.just(Response("",
                retrofitError?.response?.status ?: -1,
                "",
                arrayListOf<Header>(),
                null))
    }
}
