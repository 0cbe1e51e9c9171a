/*
 * Error callback that prints the received throwable's stack trace to standard error.
 */
package com.bratetra.alrovio.ui.signup

/**
 * Error logger.
 */
internal object AccountEditDialogPresenterCheckNameDuplicationClosure4 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
