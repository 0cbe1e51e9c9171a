/*
 * Func1 mapper that turns each RxBinding text-change event from the user name field into its text
 * as a String, via toString on the event's CharSequence.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV1

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent
import rx.functions.Func1

internal object SignUpAccountEditFragmentSetUpUserNameEditTextNameEditTextObservableClosure : Func1<TextViewTextChangeEvent, String> {
    override fun call(textViewTextChangeEvent: TextViewTextChangeEvent): String {
        return textViewTextChangeEvent.text().toString()
    }
}
