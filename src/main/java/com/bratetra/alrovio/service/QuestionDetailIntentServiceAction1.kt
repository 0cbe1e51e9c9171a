/*
 * Wraps a Kotlin one-argument function as an RxJava Action1 and ignores whatever the function
 * returns.
 */
package com.bratetra.alrovio.service

import rx.functions.Action1

internal class QuestionDetailIntentServiceAction1(private val function: kotlin.Function1<Any?, Any?>) : Action1<Any?> {

    override fun call(p0: Any?) {
        function.invoke(p0)
    }
}
