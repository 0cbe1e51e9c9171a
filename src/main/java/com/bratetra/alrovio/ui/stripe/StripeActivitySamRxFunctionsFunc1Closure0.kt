package com.bratetra.alrovio.ui.stripe

import rx.functions.Func1
/**
 * Adapts a Kotlin function to the Func1 interface, passing its nullable result through unchanged.
 */
class StripeActivitySamRxFunctionsFunc1Closure0<T, R> (
        private val kotlinFunc: (T)->R?
): Func1<T, R?> {
    override fun call(value: T): R? {
        return kotlinFunc(value)
    }
}
