package com.bratetra.alrovio.ui.common.dialog

import rx.functions.Func1 as d_2
object AccountEditDialogSetTextFieldsValidationForEmailClosure2x2 : d_2<CharSequence, String> {
    /**
     * Copies the email field text into a String.
     */
    override fun call(s: CharSequence) = s.toString()
}
