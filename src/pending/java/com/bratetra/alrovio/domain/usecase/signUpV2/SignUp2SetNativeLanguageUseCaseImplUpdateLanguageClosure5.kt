/*
 * Runs a repository update that replaces the language identified by oldLanguageId with a new one,
 * as an Observable source, and hands the outcome to the subscriber through three helper callbacks.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.kotlin.onNext
import rx.Observable
import rx.Subscriber

/**
 * Updates whichever language you currently hold with a new language.
 */
internal class SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5(
    val impl: SignUp2SetNativeLanguageUseCaseImpl,
    val language: Language,
    val oldLanguageId: Long
) : Observable.OnSubscribe<List<Language>> {
    /**
     * Runs on every subscription, so each subscriber starts its own update.
     */
    override fun call(subscriber: Subscriber<in List<Language>>) {
        // Only the value handler also gets this closure, which gives it access to impl and
        // language.
        impl.repository.update(language,oldLanguageId)
                .onNext(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x1(this,subscriber))
                .onError(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x2(subscriber))
                .onCompleted(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x3(subscriber))
                .subscribe()
    }
}
