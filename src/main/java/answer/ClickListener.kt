/*
 * Dispatches clicks from AnswerEditFragment's views to one action picked by the kind given at
 * construction, so one class serves as the listener for many buttons. Actions open confirmation
 * dialogs that report back to the fragment under a request code, hand the click to the presenter,
 * post the edited answer, open billing, or drive the voice recorder through start, stop and reset.
 * The recorder actions share the fragment's voiceRecorder, the timer in viewModel.repository and
 * the right panel's buttons. Start (kind 8) disables the done and close buttons, and stop (kind 9)
 * enables them again only when a segment was captured.
 */
package answer

import android.view.View
import billing.ToastHelper
import billing.LandingFeatures
import billing.PremiumParams
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.HomeworkEntity
import com.bratetra.alrovio.data.entity.params.ProblemParams
import com.bratetra.alrovio.data.worker.problemupdate.ProblemUpdateWorker
import common.AppContextHolder
import app.util.AbstractAppHelper
import com.bratetra.alrovio.presentation.view.fragment.DeleteAttachmentConfirmationDialog
import com.bratetra.alrovio.ui.common.dialog.DeleteHomeworkAudioConfirmDialog
import executor.DialogHelper
import app.worker.SupplementCategory
import app.audio.AppPrefs
import app.alrovio.support.SharedHelper
import executors.ViewUtils
import answer.RecorderControlMode

// Handles the clicks of AnswerEditFragment's views; kind selects the action.
class ClickListener(
  val fragment: AnswerEditFragment,
  val kind: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        val dialog = DeleteAttachmentConfirmationDialog()
        // Request code 10 lets the fragment tell this deletion confirmation apart from the one
        // opened with code 30 in kind 1.
        dialog.setTargetFragment(fragment, 10)
        dialog.show(fragment.requireActivity().supportFragmentManager, "DeleteAttachmentConfirmationDialog")
      }
      1 -> {
        val dialog = DeleteAttachmentConfirmationDialog()
        dialog.setTargetFragment(fragment, 30)
        dialog.show(fragment.requireActivity().supportFragmentManager, "DeleteAttachmentConfirmationDialog")
      }
      2 -> {
        // Kinds 2 to 4 share one handler; the presenter gets the clicked view and whether an
        // attachment is already present.
        fragment.presenter.onPermissionClick(view!!, fragment.hasAttachment())
      }
      3 -> {
        fragment.presenter.onPermissionClick(view!!, fragment.hasAttachment())
      }
      4 -> {
        fragment.presenter.onPermissionClick(view!!, fragment.hasAttachment())
      }
      5 -> {
        val presenter = fragment.presenter
        val answerView = presenter.view as AnswerEditFragment
        // The keyboard is hidden before the loading dialog appears; the dialog is built once and
        // cached on the fragment, so later posts reuse it.
        AbstractAppHelper.hideSoftKeyboard(answerView.requireContext(), answerView.binding.answerEditText.windowToken)
        if (answerView.dialog == null) {
          answerView.dialog = SupplementCategory.newInfoDialog(6, answerView.getString(R.string.editAnswer_navigationItem_title))
        }
        val loadingDialog = answerView.dialog
        if (loadingDialog != null) {
          val fragmentManager = answerView.parentFragmentManager
          DialogHelper.showDialogNow(loadingDialog, fragmentManager, "loading")
        }
        // The text is read from the edit field at click time and wrapped as the post body;
        // attachment paths and ids come from the presenter's current state.
        val answerText = (presenter.view as AnswerEditFragment).binding.answerEditText.text.toString()
        val params = AnswerParamsEntity(AnswerParamsEntity.AnswerForPost(answerText), null, null)
        val question = presenter.question
        val problem = answerView.problem
        // Without a question or a problem nothing is posted.
        if (question != null) {
          // When a question is present, the answer is updated under that question's id and the
          // problem branch is never checked.
          presenter.useCase.updateAnswer(
            question.id,
            presenter.answer.id,
            presenter.imagePath,
            presenter.audioPath,
            presenter.videoPath,
            presenter.imageId,
            presenter.audioId,
            presenter.videoId,
            params
          )
        } else if (problem?.homework != null) {
          val homework = problem.homework!!
          // The answers on the homework (its answers list) are answers of the homework's question;
          // any other entry edited on the problem is the homework itself, patched as the problem's.
          if (homework.answers.none { it.id == presenter.answer.id }) {
            val problemParams = ProblemParams().apply {
              this.homework = HomeworkEntity(id = homework.id, content = answerText, user = homework.user)
              type = homework.type
            }
            // A null problem id falls back to 0L, as does a null homework id in the other branch.
            ProblemUpdateWorker.updateProblem(problem.id ?: 0L, problemParams, presenter.imagePath, presenter.audioPath)
          } else {
            presenter.useCase.updateAnswer(
              homework.id ?: 0L,
              presenter.answer.id,
              presenter.imagePath,
              presenter.audioPath,
              presenter.videoPath,
              presenter.imageId,
              presenter.audioId,
              presenter.videoId,
              params
            )
          }
        }
      }
      6 -> {
        // Close is simulated only when the panel is shown, no recording is running
        // (recordingButton hidden) and done is disabled; callOnClick runs closeButton's own
        // listener.
        if (ViewUtils.isVisible(fragment.binding.rightPanel.root)) {
          if (!ViewUtils.isVisible(fragment.binding.rightPanel.recordingButton) &&
            !fragment.binding.rightPanel.doneButton.isEnabled
          ) {
            fragment.binding.rightPanel.closeButton.callOnClick()
          }
        }
      }
      7 -> {
        val context = fragment.requireContext()
        // Opens the billing landing page for the recording feature; the string tags where the page
        // was opened from.
        fragment.startActivity(
          SharedHelper.createBillingIntent(
            context,
            PremiumParams(LandingFeatures.RECORDING, "show_landing_page_from_recording_answer_edit"),
            false
          )
        )
      }
      8 -> {
        // The limit passed to the recorder is 60000 when premium is allowed and 10000 otherwise.
        val maxDuration = if (fragment.isPremiumAllowed()) 60000 else 10000
        val voiceRecorder = fragment.voiceRecorder
        val recordButton = fragment.binding.rightPanel.recordButton
        val recordingButton = fragment.binding.rightPanel.recordingButton
        voiceRecorder.startRecording2(recordButton, recordingButton, AppPrefs.isRecordingSettingsEnabled, maxDuration)
        // Done and close stay disabled while recording, so the panel can't be closed
        // mid-recording.
        ViewUtils.disable(fragment.binding.rightPanel.doneButton)
        ViewUtils.disable(fragment.binding.rightPanel.closeButton)
        fragment.binding.rightPanel.audioRecordingNote.setText(R.string.audio_recorder_note_pause)
        fragment.updateUiState(RecorderControlMode.RECORDING)
        // The timer resumes and the screen is kept on for the length of the recording; kind 9
        // undoes both.
        fragment.viewModel.repository.resumeTimer()
        val activity = fragment.activity
        if (activity != null) {
          AppContextHolder.setKeepScreenOn(activity, true)
        }
      }
      9 -> {
        val voiceRecorder = fragment.voiceRecorder
        val recordButton = fragment.binding.rightPanel.recordButton
        val recordingButton = fragment.binding.rightPanel.recordingButton
        voiceRecorder.stopRecording2(recordButton, recordingButton)
        fragment.viewModel.repository.pauseTimer()
        val activity = fragment.activity
        if (activity != null) {
          AppContextHolder.setKeepScreenOn(activity, false)
        }
        fragment.binding.rightPanel.audioRecordingNote.setText(R.string.audio_recorder_note_resume)
        // A stop that captured nothing adds no file, leaves done and close disabled and shows a
        // generic error toast.
        if (fragment.voiceRecorder.hasRecording) {
          fragment.voiceRecorder.addRecordingFile2()
          ViewUtils.enable(fragment.binding.rightPanel.doneButton)
          ViewUtils.enable(fragment.binding.rightPanel.closeButton)
          fragment.updateUiState(RecorderControlMode.PAUSE)
        } else {
          val message = fragment.getString(R.string.error_common_message)
          ToastHelper.showToast(fragment, message)
        }
        // The timer is reset in both cases, so each segment starts counting from zero.
        fragment.viewModel.repository.resetTimer()
      }
      10 -> {
        // With saved segments, the user confirms the deletion through a dialog that answers with
        // request code 99999; with none, the recording is reset at once.
        if (fragment.voiceRecorder.recordingFiles.size > 0) {
          val dialog = DeleteHomeworkAudioConfirmDialog()
          dialog.setTargetFragment(fragment, 99999)
          val fragmentManager = fragment.parentFragmentManager
          DialogHelper.showDialog(dialog, fragmentManager, "DeleteHomeworkAudioConfirmDialog")
        } else {
          fragment.resetRecording()
        }
      }
      else -> {
        // Any other kind only resets the recording timer.
        fragment.viewModel.repository.resetTimer()
      }
    }
  }

}
