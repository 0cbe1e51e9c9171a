/*
 * Singleton callback that accepts a nullable Retrofit Response; calling it has no effect.
 */
package com.bratetra.alrovio.ui.signup

import retrofit.client.Response

internal object SignUpAccountEditPresenterCheckUserNameClosure : (Response?) -> Unit {
    override fun invoke(it: Response?) {
    }
}
