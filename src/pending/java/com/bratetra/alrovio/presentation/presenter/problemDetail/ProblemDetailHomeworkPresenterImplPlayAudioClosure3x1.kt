/*
 * Runnable that puts the presenter's audio UI back to idle: it zeroes progress, deselects the play
 * button, shows the speaker image and sets the state to IDLE, reaching the presenter through
 * outer.
 */
package com.bratetra.alrovio.presentation.presenter.problemDetail

import com.bratetra.alrovio.enums.AudioPlayerState
import com.bratetra.alrovio.util.extension.visible

internal class ProblemDetailHomeworkPresenterImplPlayAudioClosure3x1(private val outer: ProblemDetailHomeworkPresenterImplPlayAudioClosure3) : Runnable {
    override fun run() {
        outer.presenter.view.progressBar.progress = 0
        outer.presenter.view.buttonAudioPlay.isSelected = false
        outer.presenter.view.speakerImage.visible()
        outer.presenter.audioPlayingState = AudioPlayerState.IDLE
    }
}
