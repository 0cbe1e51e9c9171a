package com.bratetra.alrovio.ui.common.dialog

import rx.functions.Func1
object AccountEditDialogSetTextFieldsValidationForFacebookClosure1x1 : Func1<CharSequence, Boolean> {
    /**
     * A field counts as valid as soon as it is not empty.
     */
    override fun call(s: CharSequence) = s.isNotEmpty()
}
