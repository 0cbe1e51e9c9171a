package com.bratetra.alrovio.ui.signup

import java.util.ArrayList

import rx.functions.Func1
import retrofit.RetrofitError
import retrofit.client.Header
import retrofit.client.Response

import rx.i_2

// Turns a failed mail check into a response that only carries the HTTP status (-1 when there is none)
object FacebookMailErrorFallback: Func1<Throwable, i_2<out Response>> {
    override fun call(t: Throwable): i_2<out Response> {
        val error = t as? RetrofitError
        // A non-Retrofit error, or one without a response, becomes status -1 rather than failing
        // the stream, so the merged check still runs.
        val statusCode = if (error != null && error.response != null) error.response.status else -1
        return um.i_2(Response("", statusCode, "", ArrayList<Header>(), null))
    }
}
