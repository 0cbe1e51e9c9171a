/*
 * Turns any upstream error into a normal emission of a blank Response, so the stream carries on
 * and the status can be judged downstream.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import retrofit.RetrofitError
import retrofit.client.Header
import retrofit.client.Response
import rx.Observable
import rx.functions.Func1

object AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure1x1 : Func1<Throwable, Observable<out Response>> {

    override fun call(t: Throwable?): Observable<Response> {
        val retrofitError: RetrofitError? = t as? RetrofitError
        // The status comes from a RetrofitError that has a response; any other throwable, or one
        // without a response, gives -1.
        return Observable.just(Response("",
                retrofitError?.response?.status ?: -1,
                "",
                arrayListOf<Header>(),
                null))
    }
}
