package com.bratetra.alrovio.ui.common.dialog

import rx.functions.Func1
object AccountEditDialogSetTextFieldsValidationForEmailClosure3x1 : Func1<CharSequence, Boolean> {
    /**
     * The password field counts as valid when it is not empty.
     */
    override fun call(s: CharSequence) = s.isNotEmpty()
}
