package com.bratetra.alrovio.ui.common.dialog

/**
 * Accepts the combined validity result and ignores it.
 */
object AccountEditDialogSetTextFieldsValidationForEmailClosure8 : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
    }
}
