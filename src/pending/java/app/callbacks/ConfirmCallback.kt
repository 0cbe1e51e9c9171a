/*
 * Implements a dialog result callback for four fragments chosen by kind: 0 QuestionCreateFragment,
 * 1 QuestionDetailFragment, 2 AnswerEditFragment, any other QuestionEditFragment. confirm opens a
 * confirmation dialog, sendResult posts a removal result or submits, and onPause clears that
 * result or stops the presenter. Every branch casts fragment, so a kind that doesn't match the
 * fragment's type throws ClassCastException.
 */
package app.callbacks

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import app.dialog.TargetCodeDialogFragment
import app.databinding.DataBindingConstants
import app.questiondetail.ThumbnailRemoveListener
import app.ui.misc.DialogResultCallback
import answer.AnswerEditFragment
import app.practice.QuestionEditFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

/**
 * Attachment dialog callbacks shared by several fragments; [kind] selects which fragment [fragment] is.
 */
class ConfirmCallback(val fragment: Fragment, val kind: Int)
    : DialogResultCallback {

    override fun confirm() {
        when (kind) {
            0 -> {
                val fragment2 = fragment as QuestionCreateFragment
                val activity = fragment2.requireActivity()
                val callback = ActivityCallback(0)
                // This dialog goes on the activity's framework fragment manager, not the support
                // one that kinds 2 and 3 use.
                callback.show(activity.fragmentManager, "`deleteAudioFile()`")
            }
            1 -> {
                val fragment2 = fragment as QuestionDetailFragment
                // Yes goes to ThumbnailRemoveListener and no goes to CancelListener, each built
                // with a kind number of its own.
                AlertDialog.Builder(fragment2.requireContext(), R.style.ConfirmDialogTheme).setTitle(R.string.common_confirm).setMessage(R.string.common_confirm_delete_file).setPositiveButton(R.string.common_yes, ThumbnailRemoveListener(fragment2, 2)).setNegativeButton(R.string.common_no, CancelListener(8)).show()
            }
            2 -> {
                val fragment2 = fragment as AnswerEditFragment
                val dialog = TargetCodeDialogFragment()
                // Request code 20 routes the dialog's result back to this fragment.
                dialog.setTargetFragment(fragment2, 20)
                dialog.show(fragment2.requireActivity().supportFragmentManager, "DeleteAttachmentConfirmationDialog")
            }
            else -> {
                val fragment2 = fragment as QuestionEditFragment
                val dialog = TargetCodeDialogFragment()
                dialog.setTargetFragment(fragment2, 20)
                dialog.show(fragment2.requireActivity().supportFragmentManager, "DeleteAttachmentConfirmationDialog")
            }
        }
    }

    override fun sendResult() {
        when (kind) {
            0 -> {
                val fragment2 = fragment as QuestionCreateFragment
                val str = fragment2.audioFilePath
                // Nothing is posted when no audio file path is set.
                if (str != null) fragment2.getViewModel().postResult(-20, str)
            }
            1 -> (fragment as QuestionDetailFragment).getResultSender().postResult(-20, DataBindingConstants.CLEAR_KEY)
            2 -> {
                val fragment2 = fragment as AnswerEditFragment
                val presenter = fragment2.presenter
                // The presenter's path is used when the stored answer has no audio id or the
                // presenter holds a new one; for example, answer.audioId set and presenter.audioId
                // null selects audioUrl.
                val imagePath = if (presenter.answer.audioId == null || presenter.audioId != null) {
                    presenter.audioPath
                } else {
                    presenter.answer.audioUrl
                }
                if (imagePath != null) {
                    fragment2.getViewModel().postResult(-20, imagePath)
                }
            }
            else -> (fragment as QuestionEditFragment).getPresenter().submit()
        }
    }

    override fun onPause() {
        when (kind) {
            // Clears what sendResult posted for kinds 0 to 2.
            0 -> (fragment as QuestionCreateFragment).getViewModel().clearResult()
            1 -> kotlin.run { (fragment as QuestionDetailFragment).getResultSender().clearResult() }
            2 -> (fragment as AnswerEditFragment).getViewModel().clearResult()
            else -> (fragment as QuestionEditFragment).getPresenter().stop()
        }
    }
}
