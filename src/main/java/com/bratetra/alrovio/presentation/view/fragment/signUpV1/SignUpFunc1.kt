/*
 * Adapts any one-argument Kotlin function to RxJava 1's Func1 by forwarding call to it, with input
 * and output left untyped.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV1

import rx.functions.Func1

internal class SignUpFunc1(private val function: Function1<Any?, Any?>) : Func1<Any?, Any?> {
    override fun call(p1: Any?): Any? {
        return function(p1)
    }
}
