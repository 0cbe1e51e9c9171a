/*
 * A singleton Response callback that ignores whatever response it receives.
 */
package com.bratetra.alrovio.data.service

import retrofit.client.Response

internal object AnswerUpdateIntentServiceOnHandleIntentClosure : (Response) -> Unit {
    override fun invoke(response: Response) {}
}
