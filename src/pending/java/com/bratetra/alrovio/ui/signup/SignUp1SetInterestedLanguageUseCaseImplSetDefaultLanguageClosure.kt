/*
 * On subscription, creates the repository's initial data and converts each result with the use
 * case's convertRealmInterestedLanguage. It emits that list to the subscriber and passes errors
 * and completion through.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.util.extension.onNext
import rx.Observable
import rx.Subscriber

class SignUp1SetInterestedLanguageUseCaseImplSetDefaultLanguageClosure(private val impl: SignUp1SetInterestedLanguageUseCaseImpl) : Observable.OnSubscribe<List<Language>> {
    override fun call(subscriber: Subscriber<in List<Language>>) {
        impl.repository.createInitialData()
            .onNext { subscriber.onNext(impl.convertRealmInterestedLanguage(it)) }
            .onError { subscriber.onError(it) }
            .onCompleted { subscriber.onCompleted() }
            .subscribe()
    }

}
