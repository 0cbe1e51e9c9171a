/*
 * Handles a failed Twitter name availability request by passing the Throwable to the use case
 * validator, whose result replaces the failed response source.
 */
package com.bratetra.alrovio.ui.signup

import n.c.n_2
import n.x
import retrofit.client.Response

/**
 * Обрабатываем ошибку при запросе наличия имени
 */
internal class TwitterNameAvailabilityErrorHandler(private val parent: TwitterNextButtonCheck) : n_2<Throwable, x<out Response>> {
    override fun call(throwable: Throwable): x<out Response> {
        return parent.useCase.validator.responseObservableOnError(throwable)
    }
}
