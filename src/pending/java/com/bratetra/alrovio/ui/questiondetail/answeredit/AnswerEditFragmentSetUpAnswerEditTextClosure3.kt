/*
 * Rx predicate that is true when the event's a() value, turned into a string, is empty.
 */
package com.bratetra.alrovio.ui.questiondetail.answeredit

import android.text.TextUtils
import com.jakewharton.a.c.b_2
import rx.functions.Func1
internal object AnswerEditFragmentSetUpAnswerEditTextClosure3 : Func1<b_2, Boolean> {
    override fun call(event: b_2): Boolean {
        return TextUtils.isEmpty(event.a().toString())
    }
}
