/*
 * Wraps a Kotlin function as an RxJava Func1, forwarding each call unchanged.
 */
package com.bratetra.alrovio.ui.signup

import rx.functions.Func1

internal class Func1Adapter<T, R>(private val function: (T) -> R) : Func1<T, R> {
    override fun call(t: T): R {
        return function.invoke(t)
    }
}
