/*
 * Turns a possibly null email availability Response into a message-and-flag pair by delegating to
 * the validator of the owning NextButtonCheck's use case.
 */
package com.bratetra.alrovio.ui.signup

import n.c.n_2
import retrofit.client.Response

/**
 * Служит для проверки ответа о доступности email
 */
internal class EmailResponseMapper(private val parent: NextButtonCheck) : n_2<Response?, Pair<String, Boolean>?> {
    override fun call(response: Response?): Pair<String, Boolean>? {
        return parent.useCase.validator.handleMailResponce(response)
    }
}
