/*
 * Wraps a subscriber of language lists as a Throwable callback, so a reported failure ends that
 * subscriber's stream through onError.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.param.Language
import rx.Subscriber

/**
 * Every invocation calls onError on the same held subscriber, with no filtering or retry.
 */
class SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure5x2(private val subscriber: Subscriber<in List<Language>>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Passes failures on unchanged to the subscriber.
        subscriber.onError(throwable)
    }
}
