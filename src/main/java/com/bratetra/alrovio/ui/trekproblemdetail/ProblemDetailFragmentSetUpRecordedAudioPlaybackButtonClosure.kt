package com.bratetra.alrovio.ui.trekproblemdetail

import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.Constants
import com.bratetra.alrovio.R
import app.ui.widget.PlaybackControl

/**
 * Handles play, pause and delete for the locally recorded audio attachment. AudioThumbnailView
 * calls stop for its play image, onPause for its pause image and play for its delete image.
 */
class ProblemDetailFragmentSetUpRecordedAudioPlaybackButtonClosure(val fragment: ProblemDetailFragment) : PlaybackControl {
    override fun stop() {
        // Plays the recorded file at its fixed path. -20 tags this playback, separate from the -10
        // used for the question audio.
        fragment.viewModel.play(-20, Constants.AUDIO_FILE_ABSOLUTE_PATH)
    }

    override fun onPause() {
        fragment.viewModel.pauseCurrent()
    }

    override fun play() {
        // Unlike the photo dialog, this one uses the confirm dialog theme and the fragment's
        // context.
        val builder = AlertDialog.Builder(fragment.requireContext(), R.style.ConfirmDialogTheme)
        builder.setTitle(R.string.common_confirm)
        builder.setMessage(R.string.common_confirm_delete_file)
        builder.setPositiveButton(R.string.common_yes, RecordedAudioDeleteConfirmListener(this))
        builder.setNegativeButton(R.string.common_no, RecordedAudioDeleteCancelListener)
        builder.show()
    }
}
