package app.purchase

import android.app.AlertDialog
import app.answer2.ThumbnailRemoveListener
import app.audio.CancelClickListener
import app.binding.CacheDirectory
import answer.AnswerAudioFragment
import attachment.DeleteAttachmentDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

// Parts of DialogActionHandler that no own file passes (R8 merge): kinds 1 (question detail) and
// 2 (answer audio) of play, stop and onPause, moved as they stood. Stays out of the build.
class DialogActionHandlerLibraryParts(
    val fragment: Fragment,
    val kind: Int,
) : PlaybackControl {

    override fun play() {
        when (kind) {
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
        }
    }

    override fun stop() {
        when (kind) {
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
        }
    }

    override fun onPause() {
        when (kind) {
            1 -> (fragment as QuestionDetailFragment).detailViewModel.pause()

            2 -> {
                (fragment as AnswerAudioFragment).audioViewModel.pause()
            }
        }
    }
}
