package app.purchase

import androidx.fragment.app.Fragment
import app.pronounce.QuestionEditFragment
import app.ui.widget.PlaybackControl
import com.bratetra.alrovio.presentation.view.fragment.DeleteAttachmentConfirmationDialog as DeleteAttachmentDialog

/**
 * The audio thumbnail's buttons; kind picks the screen (0 the composer, any other the question
 * editor). play shows a delete confirmation, stop plays the recording (the editor finishes its
 * screen), and onPause pauses it (the editor refreshes its view).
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

            else -> {
                val targetFragment = fragment as QuestionEditFragment
                val dialogFragment = DeleteAttachmentDialog()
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

            else -> {
                (fragment as QuestionEditFragment).presenter.finishScreen()
            }
        }
    }

    override fun onPause() {
        when (kind) {
            0 -> (fragment as QuestionCreateFragment).getViewModel().pauseCurrent()

            else -> {
                (fragment as QuestionEditFragment).presenter.refreshView()
            }
        }
    }
}
