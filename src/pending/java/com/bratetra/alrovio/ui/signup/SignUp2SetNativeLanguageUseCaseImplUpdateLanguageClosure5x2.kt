/*
 * Passes each Throwable it receives, unchanged, to the captured subscriber's onError.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import rx.g

internal class SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x2(private val subscriber: g<in List<Language>>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        subscriber.onError(throwable)
    }
}
