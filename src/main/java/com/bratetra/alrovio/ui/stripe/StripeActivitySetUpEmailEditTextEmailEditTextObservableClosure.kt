package com.bratetra.alrovio.ui.stripe

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent

import rx.functions.Func1
/**
 * Turns each text-change event into the string form of its text.
 */
object StripeActivitySetUpEmailEditTextEmailEditTextObservableClosure: Func1<TextViewTextChangeEvent, String> {
    override fun call(event: TextViewTextChangeEvent): String {
        return event.text().toString()
    }
}
