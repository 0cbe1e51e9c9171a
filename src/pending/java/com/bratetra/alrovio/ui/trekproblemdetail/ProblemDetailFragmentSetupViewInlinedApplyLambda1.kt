package com.bratetra.alrovio.ui.trekproblemdetail

import com.bratetra.alrovio.util.customView.AudioPlayerView

/**
 * Toggles playback for the question's audio. audioUrl is captured when the listener is built.
 */
class ProblemDetailFragmentSetupViewInlinedApplyLambda1(val audioUrl: String, val fragment: ProblemDetailFragment) : AudioPlayerView.OnPlayerClickListener {
    override fun onClick(isAudioPlaying: Boolean) {
        if (isAudioPlaying) {
            fragment.viewModel.pauseAudio()
        } else {
            // -10 identifies this player, separate from the -20 used for the recorded attachment.
            fragment.viewModel.playAudio(-10, audioUrl)
        }
    }
}
