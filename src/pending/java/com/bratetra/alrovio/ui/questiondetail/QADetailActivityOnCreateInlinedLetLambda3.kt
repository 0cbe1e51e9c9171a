/*
 * Completion callback: hides the progress container once loading ends, leaving the fragment swap
 * and the error toast to the other handlers.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.util.extension.gone
import java.util.concurrent.atomic.AtomicReference

internal class QADetailActivityOnCreateInlinedLetLambda3(
    private val question: Question,
    private val activity: QADetailActivity,
    private val detail: AtomicReference<Any?>)
    : () -> Unit {
    override fun invoke() {
        activity.binding.progressContainer.gone()
    }
}
