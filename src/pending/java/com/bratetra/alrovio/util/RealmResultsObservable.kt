package com.bratetra.alrovio.util

import io.realm.RealmChangeListener as ad
import io.realm.RealmModel
import io.realm.RealmResults as ba

import rx.android.MainThreadSubscription as a_2
import rx.Observable as b_2
import rx.Subscriber as g

class RealmResultsObservable<E : RealmModel>(
        private val realmResults: ba<E>
) : b_2.OnSubscribe<ba<E>> {

    override fun call(subscriber: g<in ba<E>>) {

        // Each change re-emits the same live results; after unsubscription it completes instead.
        val changeListener = ad<ba<E>> { results ->
            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(results)
            } else {
                subscriber.onCompleted()
            }
        }

        // Registered per subscriber, so each subscription adds its own listener and removes only
        // that one.
        realmResults.addChangeListener(changeListener)
        subscriber.add(object : a_2() {
            override fun onUnsubscribe() {
                realmResults.removeChangeListener(changeListener)
            }
        })
    }

    companion object {
        @JvmStatic
        fun <E : RealmModel> from(realmResults: ba<E>): b_2<ba<E>> = b_2.create(RealmResultsObservable<E>(realmResults))
    }
}
