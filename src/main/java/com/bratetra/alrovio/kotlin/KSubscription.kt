/*
 * Fluent wrapper that collects next, completed and error handlers for an Observable, then
 * subscribes with a Subscriber that delegates to them. Unset next and completed handlers do
 * nothing, but the default error handler rethrows the error.
 */
package com.bratetra.alrovio.kotlin

import rx.Observable
import rx.Subscriber
import rx.Subscription

class KSubscription<T>(val observable: Observable<T>) {
    private var error: ((e: Throwable) -> Unit) = { throw it }
    private var completed: (() -> Unit) = { }
    private var next: ((value: T) -> Unit) = { }

    fun onError(block: (e: Throwable) -> Unit): KSubscription<T> {
        this.error = block
        return this
    }

    fun onCompleted(block: () -> Unit): KSubscription<T> {
        this.completed = block
        return this
    }

    fun onNext(block: (value: T) -> Unit): KSubscription<T> {
        this.next = block
        return this
    }

    /**
     * Handlers are read from the fields at each event, so a later onNext or onError call still
     * changes behavior; a null error is dropped.
     */
    fun subscribe(): Subscription {
        return observable.subscribe(object : Subscriber<T>() {
            override fun onError(e: Throwable?) {
                e?.let { error.invoke(it) }
            }

            override fun onNext(value: T) {
                next.invoke(value)
            }

            override fun onCompleted() {
                completed.invoke()
            }
        })
    }
}
