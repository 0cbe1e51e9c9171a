/*
 * A callback that takes a string and discards it, doing nothing.
 */
package com.bratetra.alrovio.presentation.presenter.problemDetail

internal object ProblemDetailHomeworkPresenterImplPlayAudioClosure4 : (String) -> Unit {
    override fun invoke(error: String) {
        // do nothing :(
    }
}
