package com.bratetra.alrovio.ui.common.dialog

import kotlin.Pair

import rx.functions.Func3

/**
 * Combines the three field results; the form is valid only when name, email and password are all
 * valid.
 */
object AccountEditDialogSetTextFieldsValidationForEmailClosure7 : Func3<Pair<String, Boolean>, Pair<String, Boolean>, Pair<String, Boolean>, Boolean> {
    override fun call(nameResult: Pair<String, Boolean>, emailResult: Pair<String, Boolean>, passwordResult: Pair<String, Boolean>): Boolean {
        return (nameResult.second && emailResult.second && passwordResult.second)
    }
}
