package app.purchase

import androidx.fragment.app.Fragment
import android.app.AlertDialog
import app.answer2.ThumbnailRemoveListener
import app.audio.CancelClickListener
import com.bratetra.alrovio.Constants
import app.pronounce.QuestionEditFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import app.ui.widget.PlaybackControl
import com.bratetra.alrovio.presentation.view.fragment.DeleteAttachmentConfirmationDialog

/**
 * The audio thumbnail's buttons; kind picks the screen (0 the composer, 1 the question detail's
 * attached audio, any other the question editor). play shows a delete confirmation, stop plays the
 * recording (the editor finishes its screen), and onPause pauses it (the editor refreshes its
 * view).
 */
class DialogActionHandler(
    val fragment: Fragment,
    val kind: Int,
) : PlaybackControl {

    override fun play() {
        when (kind) {
            0 -> {
                val activity = (fragment as QuestionCreateFragment).requireActivity()
                // Unlike kinds 2 and up, this dialog goes through the framework fragmentManager,
                // not supportFragmentManager.
                val dialog = DeleteFileDialogFragment(0)
                dialog.show(
                    activity.fragmentManager,
                    "`deleteAudioFile()`"
                )
            }

            1 -> {
                val targetFragment = fragment as QuestionDetailFragment
                AlertDialog.Builder(
                    targetFragment.requireContext(),
                    R.style.ConfirmDialogTheme
                )
                    .setTitle(R.string.common_confirm)
                    .setMessage(R.string.common_confirm_delete_file)
                    .setPositiveButton(R.string.common_yes, ThumbnailRemoveListener(targetFragment, 2))
                    .setNegativeButton(R.string.common_no, CancelClickListener(11))
                    .show()
            }

            else -> {
                val targetFragment = fragment as QuestionEditFragment
                val dialogFragment = DeleteAttachmentConfirmationDialog()
                dialogFragment.setTargetFragment(targetFragment, 20)
                dialogFragment.show(
                    targetFragment.requireActivity().supportFragmentManager,
                    "DeleteAttachmentConfirmationDialog"
                )
            }
        }
    }

    override fun stop() {
        when (kind) {
            0 -> {
                val targetFragment = fragment as QuestionCreateFragment
                val audioFilePath = targetFragment.audioFilePath
                if (audioFilePath != null) {
                    // Without a recorded file nothing is played; -20 is the composer's own recording.
                    targetFragment.getViewModel().play(-20, audioFilePath)
                }
            }

            1 -> {
                val targetFragment = fragment as QuestionDetailFragment
                // The recorder's one file (the answer being recorded), played without a check;
                // -20 is the recording's player index, as in the composer.
                val url = Constants.AUDIO_FILE_ABSOLUTE_PATH
                targetFragment.getDetailViewModel().play(-20, url)
            }

            else -> {
                (fragment as QuestionEditFragment).presenter.finishScreen()
            }
        }
    }

    override fun onPause() {
        when (kind) {
            0 -> (fragment as QuestionCreateFragment).getViewModel().pauseCurrent()

            1 -> (fragment as QuestionDetailFragment).getDetailViewModel().pauseCurrent()

            else -> {
                (fragment as QuestionEditFragment).presenter.refreshView()
            }
        }
    }
}
