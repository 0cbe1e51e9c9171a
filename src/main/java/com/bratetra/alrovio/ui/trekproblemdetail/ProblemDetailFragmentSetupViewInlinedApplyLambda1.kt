/*
 * A toggle callback bound to one audio URL. If audio is playing, it pauses the current playback;
 * otherwise it asks the view model to play this URL, passing -10.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import app.ui.widget.BooleanCallback

class ProblemDetailFragmentSetupViewInlinedApplyLambda1(val audioUrl: String, val fragment: ProblemDetailFragment) : BooleanCallback {
    override fun onToggled(isAudioPlaying: Boolean) {
        if (isAudioPlaying) {
            fragment.viewModel.pauseCurrent()
        } else {
            fragment.viewModel.play(-10, audioUrl)
        }
    }
}
