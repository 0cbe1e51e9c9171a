/*
 * Serves as a Retrofit response callback that ignores its argument, null included.
 */
package com.bratetra.alrovio.data.service

import retrofit.client.Response

internal object QuestionUpdateIntentServiceOnHandleIntentClosure : (Response?) -> Unit {
    override fun invoke(response: Response?) {}
}
