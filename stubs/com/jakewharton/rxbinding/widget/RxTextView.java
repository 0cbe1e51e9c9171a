// Stand-in for RxBinding 1's RxTextView (see TextViewTextChangeEvent): an rx 1 Observable of a TextView's text
// changes, starting with its current text; unsubscribing removes the watcher.
package com.jakewharton.rxbinding.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public final class RxTextView {
    private RxTextView() {
    }

    public static Observable<TextViewTextChangeEvent> textChangeEvents(final TextView view) {
        return Observable.create(subscriber -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new TextViewTextChangeEvent(view, s));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            subscriber.add(Subscriptions.create(() -> view.removeTextChangedListener(watcher)));
            subscriber.onNext(new TextViewTextChangeEvent(view, view.getText()));
        });
    }
}
