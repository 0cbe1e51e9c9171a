/*
 * Func1 mapper for RxJava 1 streams that turns an RxBinding text-change event into the email
 * field's text; toString makes the CharSequence a String for downstream operators.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV1

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent
import rx.functions.Func1

internal object SignUpAccountEditFragmentSetUpEmailEditTextEmailEditTextObservableClosure : Func1<TextViewTextChangeEvent, String> {
    override fun call(textViewTextChangeEvent: TextViewTextChangeEvent): String {
        return textViewTextChangeEvent.text().toString()
    }
}
