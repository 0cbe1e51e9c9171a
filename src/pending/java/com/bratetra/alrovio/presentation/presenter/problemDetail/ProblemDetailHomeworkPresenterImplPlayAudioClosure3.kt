/*
 * A callback that takes a MediaPlayer, fills the presenter view's progress bar to its maximum,
 * then posts a follow-up callback to run 500 milliseconds later.
 */
package com.bratetra.alrovio.presentation.presenter.problemDetail

import android.media.MediaPlayer

internal class ProblemDetailHomeworkPresenterImplPlayAudioClosure3(
    val presenter: ProblemDetailHomeworkPresenterImpl
) : (MediaPlayer) -> Unit {
    override fun invoke(mp: MediaPlayer) {
        presenter.view.progressBar.progress = presenter.view.progressBar.max
        presenter.view.progressBar.postDelayed(ProblemDetailHomeworkPresenterImplPlayAudioClosure3x1(this), 500L)
    }
}
