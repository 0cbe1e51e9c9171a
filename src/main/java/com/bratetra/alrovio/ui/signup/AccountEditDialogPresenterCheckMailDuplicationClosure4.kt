/*
 * Error callback that prints each received throwable's stack trace, nothing more.
 */
package com.bratetra.alrovio.ui.signup

/**
 * Error logger.
 */
internal object AccountEditDialogPresenterCheckMailDuplicationClosure4 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
