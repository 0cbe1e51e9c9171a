package com.bratetra.alrovio.ui.common.dialog

import rx.functions.Func1
object AccountEditDialogSetTextFieldsValidationForEmailClosure2x1 : Func1<CharSequence, Boolean> {
    /**
     * The email field counts as valid when it is not empty.
     */
    override fun call(s: CharSequence) = s.isNotEmpty()
}
