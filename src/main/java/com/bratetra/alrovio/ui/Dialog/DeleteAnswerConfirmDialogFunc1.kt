package com.bratetra.alrovio.ui.Dialog

import rx.functions.Func1

/**
 * Adapts a Kotlin function to the rx single-argument function interface.
 */
internal class DeleteAnswerConfirmDialogFunc1(private val function: (Any?) -> Any?) : Func1<Any?, Any?> {
    /**
     * Passes the argument straight through, so a null reaches the wrapped function.
     */
    override fun call(t: Any?): Any? {
        return function(t)
    }

}
