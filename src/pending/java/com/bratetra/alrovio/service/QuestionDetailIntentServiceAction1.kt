package com.bratetra.alrovio.service

import rx.functions.Action1 as b_2

/**
 * Adapts a Kotlin function to the single-argument callback interface, discarding the function's
 * result.
 */
internal class QuestionDetailIntentServiceAction1(private val function: kotlin.Function1<Any?, Any?>) : b_2<Any?> {

    override fun call(p0: Any?) {
        function.invoke(p0)
    }
}
