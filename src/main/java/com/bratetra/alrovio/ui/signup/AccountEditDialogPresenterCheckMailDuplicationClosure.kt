package com.bratetra.alrovio.ui.signup

import rx.functions.Func1
import retrofit.RetrofitError
import retrofit.client.Header
import retrofit.client.Response
import rx.Observable

/**
 * Maps an error to an empty response carrying its HTTP status, or -1 if there is none.
 */
internal object AccountEditDialogPresenterCheckMailDuplicationClosure : Func1<Throwable, Observable<out Response>> {

    override fun call(throwable: Throwable): Observable<out Response> {
        val error = throwable as? RetrofitError
        val response = error?.response
        // The status is -1 when the error is not a RetrofitError or carries no HTTP response, such
        // as a network failure with nothing received.
        val statusCode = if (error == null || response == null) -1 else response.status
        // Only the status carries information; URL, reason, headers and body are all empty, so
        // downstream handlers must decide on the status alone.
        return Observable.just(Response("", statusCode, "", ArrayList<Header>(), null))
    }
}
