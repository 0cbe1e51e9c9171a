/*
 * Rx subscribe body that creates the initial sign-up data through the repository. Each resulting
 * RealmSignUp is converted to a Language list with impl.convertRealmInterestedLanguage and
 * emitted, and error and completion are forwarded to the subscriber.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.kotlin.onNext
import rx.Observable
import rx.Subscriber

class SignUp1SetInterestedLanguageUseCaseImplSetDefaultLanguageClosure(private val impl: SignUp1SetInterestedLanguageUseCaseImpl) : Observable.a_2<List<Language>> {
    override fun call(subscriber: Subscriber<in List<Language>>) {
        impl.repository.createInitialData().onNext { it: RealmSignUp ->
            subscriber.onNext(impl.convertRealmInterestedLanguage(it))
        }.onError { subscriber.onError(it) }.onCompleted { subscriber.onCompleted() }.subscribe()
    }
}
