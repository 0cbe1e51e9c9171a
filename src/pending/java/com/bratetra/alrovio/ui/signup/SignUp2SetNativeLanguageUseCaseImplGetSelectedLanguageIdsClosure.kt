/*
 * Reads language records from the repository and appends each languageId as an Int to idList. It
 * then emits the whole list to the subscriber as one array and forwards errors and completion.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.util.extension.onNext
import rx.b_2
import rx.g

internal class SignUp2SetNativeLanguageUseCaseImplGetSelectedLanguageIdsClosure(private val impl: SignUp2SetNativeLanguageUseCaseImpl, private val idList: MutableList<Int>) : b_2.a_2<Array<Int>> {
    override fun call(subscriber: g<in Array<Int>>) {
        impl.repository.get().c(SignUp2SetNativeLanguageUseCaseImplGetSelectedLanguageIdsClosure1x1).onNext { realmResults ->

            for (language in realmResults) {
                // idList is only appended to, never cleared, so any ids it already held stay ahead
                // of the new ones.
                idList.add(language.languageId.toInt())
            }
            subscriber.onNext(idList.toTypedArray())
        }.onError(subscriber::onError).onCompleted(subscriber::onCompleted).subscribe()
    }
}
