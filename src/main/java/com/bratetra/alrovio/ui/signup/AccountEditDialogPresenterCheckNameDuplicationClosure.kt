package com.bratetra.alrovio.ui.signup

import rx.functions.Func1
import retrofit.RetrofitError
import retrofit.client.Header
import retrofit.client.Response
import rx.Observable

/**
 * Maps an error to an empty response carrying its HTTP status, or -1 if there is none.
 */
internal object AccountEditDialogPresenterCheckNameDuplicationClosure : Func1<Throwable, Observable<out Response>> {

    override fun call(throwable: Throwable): Observable<out Response> {
        val error = throwable as? RetrofitError
        val response = error?.response
        // The status is -1 when the error is not a RetrofitError or has no HTTP response attached.
        val statusCode = if (error == null || response == null) -1 else response.status
        // The URL, reason and headers are empty and the body is null; callers can only read the
        // status.
        return Observable.just(Response("", statusCode, "", ArrayList<Header>(), null))
    }
}
