package com.bratetra.alrovio.presentation.presenter.signUpV1

import retrofit.client.Response

// Ignores the response of the e-mail check
internal object SignUpAccountEditPresenterCheckEmailClosure : (Response?) -> Unit {
    /**
     * Being an object, one shared instance serves every call.
     */
    override fun invoke(it: Response?) {
    }
}
