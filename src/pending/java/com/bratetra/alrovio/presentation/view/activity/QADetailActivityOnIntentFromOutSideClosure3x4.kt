/*
 * Hides the progress overlay on the outer closure's activity; it takes no input, so it fits a
 * completion callback.
 */
package com.bratetra.alrovio.presentation.view.activity

import com.bratetra.alrovio.util.extension.gone
class QADetailActivityOnIntentFromOutSideClosure3x4(val outer: QADetailActivityOnIntentFromOutSideClosure3) : Function0<Unit> {
    override fun invoke() {
        outer.activity.binding.progressContainer.gone()
    }
}
