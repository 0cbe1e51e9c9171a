package app.purchase

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import app.answer2.ThumbnailRemoveListener
import app.audio.CancelClickListener
import app.binding.CacheDirectory
import app.pronounce.QuestionEditFragment
import app.ui.widget.PlaybackControl
import answer.AnswerAudioFragment
import attachment.DeleteAttachmentDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

/**
 * kind picks the screen. play shows a delete confirmation, stop carries out the delete (or, for
 * the last kind, finishes the screen), and onPause pauses (or refreshes the view).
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

            2 -> {
                val answerAudioFragment = fragment as AnswerAudioFragment
                val dialogFragment = DeleteAttachmentDialog()
                // Request code 20 lets the target fragment identify the delete confirmation
                // result.
                dialogFragment.setTargetFragment(answerAudioFragment, 20)
                dialogFragment.show(
                    answerAudioFragment.requireActivity().supportFragmentManager,
                    "DeleteAttachmentConfirmationDialog"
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

            1 -> {
                val targetFragment = fragment as QuestionDetailFragment
                val url = CacheDirectory.path
                // CacheDirectory.path is deleted without a null check.
                targetFragment.detailViewModel.requestDelete(-20, url)
            }

            2 -> {
                val targetFragment = fragment as AnswerAudioFragment
                val mediaPresenter = targetFragment.mediaPresenter
                val answer = mediaPresenter.answer
                // Prefer the uploaded audio unless a new recording replaced it
                val audioPath = if (answer.audioId != null && mediaPresenter.audioId == null) {
                    answer.audioUrl
                } else {
                    // Taken when no upload exists or a new recording has an id, and it may be
                    // null.
                    mediaPresenter.audioPath
                }

                // A null path skips the delete.
                if (audioPath != null) {
                    targetFragment.audioViewModel.requestDelete(-20, audioPath)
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

            1 -> (fragment as QuestionDetailFragment).detailViewModel.pause()

            2 -> {
                (fragment as AnswerAudioFragment).audioViewModel.pause()
            }

            else -> {
                (fragment as QuestionEditFragment).presenter.refreshView()
            }
        }
    }
}
