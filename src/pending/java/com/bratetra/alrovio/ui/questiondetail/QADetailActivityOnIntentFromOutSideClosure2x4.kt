package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.util.extension.gone

internal class QADetailActivityOnIntentFromOutSideClosure2x4(
    private val outer: QADetailActivityOnIntentFromOutSideClosure2)
    : () -> Unit {
    /**
     * Runs only on completion; the error handler hides the overlay itself.
     */
    override fun invoke() {
        outer.activity.binding.progressContainer.gone()
    }

}
