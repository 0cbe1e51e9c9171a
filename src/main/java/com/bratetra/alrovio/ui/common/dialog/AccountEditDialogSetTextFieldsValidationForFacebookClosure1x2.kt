package com.bratetra.alrovio.ui.common.dialog

import rx.functions.Func1 as d_2
object AccountEditDialogSetTextFieldsValidationForFacebookClosure1x2 : d_2<CharSequence, String> {
    /**
     * Turns the field text into a String so it can be paired with its validity flag.
     */
    override fun call(s: CharSequence) = s.toString()
}
