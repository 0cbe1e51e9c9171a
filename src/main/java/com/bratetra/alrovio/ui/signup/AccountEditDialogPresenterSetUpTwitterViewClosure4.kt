package com.bratetra.alrovio.ui.signup

/**
 * No-op action.
 */
internal object AccountEditDialogPresenterSetUpTwitterViewClosure4 : () -> Unit {
    /**
     * Completion needs no handling.
     */
    override fun invoke() {
        // Do nothing.
    }
}
