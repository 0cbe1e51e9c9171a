/*
 * Asks the repository to create initial sign-up data for the given locale. It converts the
 * resulting record with impl.convertRealmInterestedLanguage, emits that Language list to the
 * subscriber, and forwards errors and completion.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.util.extension.onNext
import java.util.Locale
import rx.b_2
import rx.g

internal class SignUp2SetNativeLanguageUseCaseImplSetDefaultLanguageClosure(private val impl: SignUp2SetNativeLanguageUseCaseImpl, private val locale: Locale) : b_2.a_2<List<Language>> {
    override fun call(subscriber: g<in List<Language>>) {
        impl.repository.createInitialData(locale).onNext { realmSignUp ->
            subscriber.onNext(impl.convertRealmInterestedLanguage(realmSignUp))
        }.onError(subscriber::onError).onCompleted(subscriber::onCompleted).subscribe()
    }
}
