/*
 * Wraps the repository's language update in an Observable.OnSubscribe, so each subscription starts
 * an update that replaces the language with the old id by the given language.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.util.extension.onNext
import rx.Observable
import rx.Subscriber

internal class SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5(
    val impl: SignUp2SetNativeLanguageUseCaseImpl,
    val language: Language,
    val oldLanguageId: Long
) : Observable.OnSubscribe<List<Language>> {

    override fun call(subscriber: Subscriber<in List<Language>>) {
        // The downstream subscriber is passed into all three handler objects built here, so it
        // learns of results, errors and completion only through them.
        impl.repository.update(language, oldLanguageId)
            .onNext(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x1(impl, subscriber))
            .onError(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x2(subscriber))
            .onCompleted(SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x3(subscriber))
            .subscribe()
    }

}
