/*
 * Turns RealmResults into an RxJava 1 Observable that emits the results whenever Realm reports a
 * change, not on subscribe. Each subscriber adds its own listener, which unsubscribing removes on
 * the main thread.
 */
package com.bratetra.alrovio.util

import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

import rx.android.MainThreadSubscription
import rx.Observable
import rx.Subscriber

class RealmResultsObservable<E : RealmModel>(
        private val realmResults: RealmResults<E>
) : Observable.OnSubscribe<RealmResults<E>> {

    override fun call(subscriber: Subscriber<in RealmResults<E>>) {

        // Realm passes in the changed results; a change arriving after unsubscription calls
        // onCompleted rather than onNext.
        val changeListener = RealmChangeListener<RealmResults<E>> { results ->
            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(results)
            } else {
                subscriber.onCompleted()
            }
        }

        realmResults.addChangeListener(changeListener)
        subscriber.add(object : MainThreadSubscription() {
            override fun onUnsubscribe() {
                realmResults.removeChangeListener(changeListener)
            }
        })
    }

    companion object {
        @JvmStatic
        fun <E : RealmModel> from(realmResults: RealmResults<E>): Observable<RealmResults<E>> = Observable.create(RealmResultsObservable<E>(realmResults))
    }
}
