/*
 * Rx mapping function that turns each text-change event into the event's text as a plain String.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent
import rx.functions.Func1

internal object ProfileEditHeaderFragmentSetUpUserNameEditTextClosure : Func1<TextViewTextChangeEvent, String> {
    override fun call(event: TextViewTextChangeEvent): String {
        return event.text().toString()
    }
}
