package com.bratetra.alrovio.ui.common.dialog

import kotlin.Pair

import rx.functions.Func3 as f_2

/**
 * Combines the three field results; the form is valid only when name, email and password are all
 * valid.
 */
object AccountEditDialogSetTextFieldsValidationForEmailClosure7 : f_2<Pair<String, Boolean>, Pair<String, Boolean>, Pair<String, Boolean>, Boolean> {
    override fun call(nameResult: Pair<String, Boolean>, emailResult: Pair<String, Boolean>, passwordResult: Pair<String, Boolean>): Boolean {
        return (nameResult.second && emailResult.second && passwordResult.second)
    }
}
