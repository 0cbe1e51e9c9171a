package com.bratetra.alrovio.ui.signup

import n.c.n_2
import retrofit.client.Response

/**
 * Дальше служит для проверки ответа о наличии имени
 */
internal class TwitterNameResponseMapper(private val parent: TwitterNextButtonCheck) : n_2<Response?, Pair<String, Boolean>?> {
    override fun call(response: Response?): Pair<String, Boolean>? {
        // A null result here would fail the non-null parameter of TwitterNameResultHandler.
        return parent.useCase.validator.handleNameResponce(response)
    }
}
