package com.bratetra.alrovio.ui.common.dialog

import rx.functions.Func1
object AccountEditDialogSetTextFieldsValidationForEmailClosure3x2 : Func1<CharSequence, String> {
    /**
     * Copies the password field text into a String.
     */
    override fun call(s: CharSequence) = s.toString()
}
