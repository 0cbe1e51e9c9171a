/*
 * Realm transaction error callback that hands the failure unchanged to the Rx subscriber's
 * onError, which ends that stream.
 */
package com.bratetra.alrovio.domain.usecase

import io.realm.Realm
import rx.Subscriber

class QuestionEditUseCaseImplDeleteAudioClosure1x3(private val subscriber: Subscriber<in Boolean>) : Realm.Transaction.OnError {
    override fun onError(error: Throwable) {
        subscriber.onError(error)
    }
}
