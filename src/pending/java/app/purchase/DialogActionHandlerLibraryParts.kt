package app.purchase

import android.app.AlertDialog
import app.answer2.ThumbnailRemoveListener
import app.audio.CancelClickListener
import app.binding.CacheDirectory
import answer.AnswerAudioFragment
import attachment.DeleteAttachmentDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

// Parts of DialogActionHandler that no own file passes (R8 merge): kind 2 (answer audio) of play,
// stop and onPause, moved as it stood (kind 1, the question detail's, stands in the class: the
// detail fragment passes it). Stays out of the build.
class DialogActionHandlerLibraryParts(
    val fragment: Fragment,
    val kind: Int,
) : PlaybackControl {

    override fun play() {
        when (kind) {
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
            2 -> {
                (fragment as AnswerAudioFragment).audioViewModel.pause()
            }
        }
    }
}
