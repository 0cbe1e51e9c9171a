// Stand-in for RxBinding 1's text-change event (com.jakewharton.rxbinding:rxbinding 1.0.1 is listed as served but is
// not in the build): the view and its text after the change.
package com.jakewharton.rxbinding.widget;

import android.widget.TextView;

public final class TextViewTextChangeEvent {
    private final TextView view;
    private final CharSequence text;

    public TextViewTextChangeEvent(TextView view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    public TextView view() {
        return view;
    }

    public CharSequence text() {
        return text;
    }
}
