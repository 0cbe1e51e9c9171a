/*
 * Realm transaction success callback: it reports the commit by emitting a single true and then
 * calling onCompleted on the subscriber.
 */
package com.bratetra.alrovio.domain.usecase

import io.realm.Realm
import rx.Subscriber

class QuestionEditUseCaseImplDeleteImageClosure1x2(private val subscriber: Subscriber<in Boolean>) : Realm.Transaction.OnSuccess {
    override fun onSuccess() {
        subscriber.onNext(true)
        subscriber.onCompleted()
    }
}
