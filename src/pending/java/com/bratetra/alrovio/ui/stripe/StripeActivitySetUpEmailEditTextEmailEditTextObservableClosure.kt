package com.bratetra.alrovio.ui.stripe

import pe.b_2

import rx.functions.Func1 as d_2
/**
 * Turns each b_2 event into the string form of its b_4 field.
 */
object StripeActivitySetUpEmailEditTextEmailEditTextObservableClosure: d_2<b_2, String> {
    override fun call(event: b_2): String {
        return event.b_4.toString()
    }
}
