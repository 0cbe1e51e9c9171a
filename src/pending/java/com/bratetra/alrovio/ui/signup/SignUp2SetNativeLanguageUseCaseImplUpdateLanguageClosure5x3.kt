/*
 * Signals completion by calling onCompleted on the subscriber captured at construction.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import rx.g

internal class SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x3(private val subscriber: g<in List<Language>>) : Function0<Unit> {
    override fun invoke() {
        subscriber.onCompleted()
    }
}
