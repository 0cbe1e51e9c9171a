package com.bratetra.alrovio.ui.common.dialog

import rx.functions.Func1
object AccountEditDialogSetTextFieldsValidationForEmailClosure1x2 : Func1<CharSequence, String> {
    /**
     * Turns the field text into a String so it can be paired with its validity flag.
     */
    override fun call(s: CharSequence) = s.toString()
}
