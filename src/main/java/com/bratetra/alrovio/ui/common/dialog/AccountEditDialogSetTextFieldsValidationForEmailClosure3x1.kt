package com.bratetra.alrovio.ui.common.dialog

import rx.functions.Func1 as d_2
object AccountEditDialogSetTextFieldsValidationForEmailClosure3x1 : d_2<CharSequence, Boolean> {
    /**
     * The password field counts as valid when it is not empty.
     */
    override fun call(s: CharSequence) = s.isNotEmpty()
}
