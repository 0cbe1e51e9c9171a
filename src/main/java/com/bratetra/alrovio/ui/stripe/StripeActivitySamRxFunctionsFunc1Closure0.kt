package com.bratetra.alrovio.ui.stripe

import rx.functions.Func1 as d_2
/**
 * Adapts a Kotlin function to the d_2 interface, passing its nullable result through unchanged.
 */
class StripeActivitySamRxFunctionsFunc1Closure0<T, R> (
        private val kotlinFunc: (T)->R?
): d_2<T, R?> {
    override fun call(value: T): R? {
        return kotlinFunc(value)
    }
}
