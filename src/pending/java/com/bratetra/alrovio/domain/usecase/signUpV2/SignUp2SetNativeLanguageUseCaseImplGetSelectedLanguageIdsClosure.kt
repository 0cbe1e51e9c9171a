/*
 * Reads the stored sign-up data, adds each language id to the shared idList, and emits that list
 * as an array.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.kotlin.onNext
import rx.Observable
import rx.Subscriber

/**
 * Emits the ids of the stored native languages.
 */
internal class SignUp2SetNativeLanguageUseCaseImplGetSelectedLanguageIdsClosure(
    private val impl: SignUp2SetNativeLanguageUseCaseImpl,
    private val idList: MutableList<Int>
) : Observable.OnSubscribe<Array<Int>> {
    override fun call(subscriber: Subscriber<in Array<Int>>) {
        impl.repository.get()
            .map(SignUp2SetNativeLanguageUseCaseImplGetSelectedLanguageIdsClosure1x1)
            .onNext {
                // This code only appends to idList, so ids build up across emissions. For example,
                // with an empty idList and stored ids 3 and 7, the subscriber receives [3, 7].
                it.forEach { idList.add(it.languageId.toInt()) }
                subscriber.onNext(idList.toTypedArray())
            }
            .onError { subscriber.onError(it) }
            .onCompleted { subscriber.onCompleted() }
            .subscribe()
    }
}
