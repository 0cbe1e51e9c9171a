/*
 * Completion callback that calls onCompleted on the captured subscriber, ending its stream.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.param.Language
import rx.Subscriber

class SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure5x3(private val subscriber: Subscriber<in List<Language>>) : () -> Unit {
    override fun invoke() {
        subscriber.onCompleted()
    }
}
