/*
 * Singleton callback that takes a nullable Retrofit Response and ignores it.
 */
package com.bratetra.alrovio.ui.signup

import retrofit.client.Response

internal object SignUpAccountEditPresenterCheckEmailClosure : (Response?) -> Unit {
    override fun invoke(it: Response?) {
    }
}
