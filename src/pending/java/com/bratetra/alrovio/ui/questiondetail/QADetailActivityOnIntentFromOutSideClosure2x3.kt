package com.bratetra.alrovio.ui.questiondetail

import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.extension.gone

internal class QADetailActivityOnIntentFromOutSideClosure2x3(
    private val outer: QADetailActivityOnIntentFromOutSideClosure2)
    : Function1<Throwable, Unit> {

    /**
     * Every failure hides the overlay and gets the same generic message; the screen stays open.
     */
    override operator fun invoke(it: Throwable) {
        outer.activity.binding.progressContainer.gone()
        Toast.makeText(outer.activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
    }
}
