/*
 * Turns a Realm object into an RxJava 1 Observable that emits the object whenever Realm reports a
 * change, not on subscribe. Each subscriber gets its own listener, which is removed on the main
 * thread at unsubscribe if the object is still valid.
 */
package com.bratetra.alrovio.util

import io.realm.RealmChangeListener
import io.realm.RealmObject

import rx.android.MainThreadSubscription
import rx.Observable
import rx.Subscriber

class RealmObjectObservable<E : RealmObject>(
        private val realmResults: E
) : Observable.OnSubscribe<E> {
    override fun call(subscriber: Subscriber<in E>) {

        val changeListener = RealmChangeListener<E> { element ->
            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(element)
            } else {
                // A change delivered after unsubscription completes the subscriber instead of
                // emitting.
                subscriber.onCompleted()
            }
        }

        realmResults.addChangeListener(changeListener)
        subscriber.add(object : MainThreadSubscription() {
            override fun onUnsubscribe() {
                if (realmResults.isValid) {
                    realmResults.removeChangeListener(changeListener)
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun <E : RealmObject> from(realmObject: E): Observable<E> = Observable.create(RealmObjectObservable<E>(realmObject))
    }
}
