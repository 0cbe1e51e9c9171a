/*
 * Stateless RxJava predicate that returns true when a text-change event leaves the view's text
 * empty.
 */
package com.bratetra.alrovio.presentation.view.fragment

import android.text.TextUtils
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent
import rx.functions.Func1

/**
 * One shared instance is enough because the predicate keeps no state between calls.
 */
object AnswerEditFragmentSetUpAnswerEditTextClosure3 : Func1<TextViewTextChangeEvent, Boolean> {
    override fun call(e: TextViewTextChangeEvent): Boolean {
        return TextUtils.isEmpty(e.text().toString())
    }
}
