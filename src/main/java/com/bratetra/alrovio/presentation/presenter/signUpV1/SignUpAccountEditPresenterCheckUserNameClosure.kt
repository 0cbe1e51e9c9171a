package com.bratetra.alrovio.presentation.presenter.signUpV1

import retrofit.client.Response

// Ignores the response of the user name check
internal object SignUpAccountEditPresenterCheckUserNameClosure : (Response?) -> Unit {
    /**
     * Being an object, one shared instance serves every call.
     */
    override fun invoke(it: Response?) {
    }
}
