package com.bratetra.alrovio.ui.common.dialog

import kotlin.Pair

import rx.functions.Func2

/**
 * Only email and password are checked here, and the form is valid only when both are.
 */
object AccountEditDialogSetTextFieldsValidationForFacebookClosure5 : Func2<Pair<String, Boolean>, Pair<String, Boolean>, Boolean> {
    override fun call(emailResult: Pair<String, Boolean>, passwordResult: Pair<String, Boolean>): Boolean {
        return (emailResult.second && passwordResult.second)
    }
}
