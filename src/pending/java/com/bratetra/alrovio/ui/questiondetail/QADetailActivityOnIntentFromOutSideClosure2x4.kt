package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.util.extension.gone

internal class QADetailActivityOnIntentFromOutSideClosure2x4(
    private val outer: QADetailActivityOnIntentFromOutSideClosure2)
    : () -> Unit {
    /**
     * Runs only on completion, so an error leaves the overlay visible.
     */
    override fun invoke() {
        outer.activity.binding.progressContainer.gone()
    }

}
