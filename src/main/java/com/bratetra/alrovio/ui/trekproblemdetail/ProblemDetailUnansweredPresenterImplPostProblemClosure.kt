package com.bratetra.alrovio.ui.trekproblemdetail

import android.content.Context

import timber.log.Timber

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.params.ProblemParams
import com.bratetra.alrovio.util.extension.withAsync

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that posts a problem off the caller's thread; it carries the presenter, context,
 * params and id so the inner block can reach them.
 */
class ProblemDetailUnansweredPresenterImplPostProblemClosure(
    val presenter: ProblemDetailUnansweredPresenterImpl,
    val context: Context,
    val problemParams: ProblemParams,
    val problemId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withAsync(ProblemDetailUnansweredPresenterImplPostProblemClosure1x1(this))
        } catch (e: CancellationException) {
            // cancellation is not reported to the user
        } catch (e: Throwable) {
            Timber.d(e)
            // The post did not start: the progress goes and the answer can be sent again.
            presenter.view.hideProgress()
            presenter.view.setPostButtonEnable(true)
            presenter.view.toast(R.string.error_common_message)
        }
    }
}
