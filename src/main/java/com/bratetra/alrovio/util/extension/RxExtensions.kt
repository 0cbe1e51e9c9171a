package com.bratetra.alrovio.util.extension

import com.bratetra.alrovio.kotlin.KSubscription
import rx.Observable

/**
 * Starts a subscription built step by step: `observable.onNext { }.onError { }.subscribe()`.
 */
fun <T> Observable<T>.onNext(block: (value: T) -> Unit): KSubscription<T> = KSubscription(this).onNext(block)
