/*
 * Asks the repository to create initial sign-up data for the locale, converts each result with the
 * use case's converter, and forwards it, any error, and completion to the subscriber.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.kotlin.onNext
import rx.Observable
import rx.Subscriber
import java.util.Locale

/**
 * Creates the initial sign-up data for the locale and emits its languages.
 */
internal class SignUp2SetNativeLanguageUseCaseImplSetDefaultLanguageClosure(private val impl: SignUp2SetNativeLanguageUseCaseImpl,
                                 private val local: Locale) : Observable.OnSubscribe<List<Language>> {
    override fun call(subscriber: Subscriber<in List<Language>>) {
        // Nothing runs until the subscribe() call at the end of this chain.
        impl.repository.createInitialData(local)
            .onNext { subscriber.onNext(impl.convertRealmInterestedLanguage(it)) }
            .onError { subscriber.onError(it) }
            .onCompleted { subscriber.onCompleted() }
            .subscribe()
    }
}
