/*
 * Reacts to any Throwable by showing the common error toast on the outer closure's activity; the
 * throwable's details go unused.
 */
package com.bratetra.alrovio.presentation.view.activity

import android.widget.Toast
import com.bratetra.alrovio.R

class QADetailActivityOnIntentFromOutSideClosure3x3(val outer: QADetailActivityOnIntentFromOutSideClosure3) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Toast.makeText(outer.activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
    }
}
