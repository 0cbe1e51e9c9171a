package com.bratetra.alrovio.util

import io.realm.RealmChangeListener as ad
import io.realm.RealmObject

import rx.android.MainThreadSubscription as a_2
import rx.Observable as b_2
import rx.Subscriber as g

class RealmObjectObservable<E : RealmObject>(
        private val realmResults: E
) : b_2.OnSubscribe<E> {
    override fun call(subscriber: g<in E>) {

        // Once the subscriber has unsubscribed, a change completes it instead of emitting.
        val changeListener = ad<E> { element ->
            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(element)
            } else {
                subscriber.onCompleted()
            }
        }

        // The listener stays registered until unsubscription; removal is skipped when realmResults
        // is no longer valid.
        realmResults.addChangeListener(changeListener)
        subscriber.add(object : a_2() {
            override fun onUnsubscribe() {
                // Removing a listener from an invalid object is skipped.
                if (realmResults.isValid) {
                    realmResults.removeChangeListener(changeListener)
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun <E : RealmObject> from(realmObject: E): b_2<E> = b_2.create(RealmObjectObservable<E>(realmObject))
    }
}
