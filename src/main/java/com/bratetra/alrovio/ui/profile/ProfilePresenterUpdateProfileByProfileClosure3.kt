package com.bratetra.alrovio.ui.profile

// Completion handler that does nothing
internal object ProfilePresenterUpdateProfileByProfileClosure3 : () -> Unit {

    /**
     * Passed where a completion callback is required but nothing should happen when it fires.
     */
    override fun invoke() {
    }
}
