/*
 * Adds the audio file at the given path through the presenter's use case, as a coroutine body. On
 * failure it logs the error and shows a generic toast, and it leaves progress and button state
 * alone.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import timber.log.Timber

import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.extension.withAsync

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

class ProblemDetailUnansweredPresenterImplSaveAudioClosure(
    val presenter: ProblemDetailUnansweredPresenterImpl,
    val path: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // CancellationException is itself a Throwable, so it must be caught before the general
            // handler, or cancelling would show an error toast.
            withAsync {
                presenter.useCase.addAudio(path)
            }
        } catch (e: CancellationException) {
            // cancellation is not reported to the user
        } catch (e: Throwable) {
            Timber.d(e)
            presenter.view.toast(R.string.error_common_message)
        }
    }
}
