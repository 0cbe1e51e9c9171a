package com.bratetra.alrovio.ui.questiondetail

import android.widget.Toast
import com.bratetra.alrovio.R

internal class QADetailActivityOnIntentFromOutSideClosure2x3(
    private val outer: QADetailActivityOnIntentFromOutSideClosure2)
    : Function1<Throwable, Unit> {

    /**
     * Every failure gets the same generic message; unlike the other error handler, it neither
     * hides the overlay nor leaves the screen.
     */
    override operator fun invoke(it: Throwable) {
        Toast.makeText(outer.activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
    }
}
