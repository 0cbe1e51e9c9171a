/*
 * On subscription, reads from the repository and emits the language ids it finds as an Array<Int>.
 * Errors and completion from the repository stream pass through to the same subscriber.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.util.extension.onNext
import rx.Observable
import rx.Subscriber

class SignUp1SetInterestedLanguageUseCaseImplGetSelectedLanguageIdsClosure(
    private val impl: SignUp1SetInterestedLanguageUseCaseImpl,
    private val idList: MutableList<Int>
) : Observable.OnSubscribe<Array<Int>> {
    override fun call(subscriber: Subscriber<in Array<Int>>) {
        impl.repository.get()
            .map(SignUp1SetInterestedLanguageUseCaseImplGetSelectedLanguageIdsClosure1x1)
            .onNext {
                // Collects the ids of all study languages and emits them as one array
                it.forEach { idList.add(it.languageId.toInt()) }
                // Ids go into the caller-supplied idList, which is never cleared, so each array
                // also holds ids added earlier.
                subscriber.onNext(idList.toTypedArray())
            }
            .onError { subscriber.onError(it) }
            .onCompleted { subscriber.onCompleted() }
            .subscribe()
    }
}
