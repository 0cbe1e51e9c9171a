/*
 * Dispatches a view click to one action on the owning editor fragment, chosen by the kind fixed at
 * construction. An action may forward to the presenter, request a permission, open the billing
 * screen, show the supplement input, or stop, close or discard an audio recording. The listener
 * holds no state of its own. Each branch reads or changes the owner's presenter, view model,
 * recorder or bound views at click time, so the owner's binding must still exist when a click
 * arrives. A kind outside 0 to 12 matches no branch and the click does nothing.
 */
package app.practice

import activities.keepScreenOn
import android.content.Context
import android.view.inputmethod.InputMethodManager
import billing.LandingFeatures
import billing.PremiumParams
import com.bratetra.alrovio.R
import dialogext.showSafely
import app.dialog.AudioRecorderDeleteDialogFragment
import com.bratetra.alrovio.kotlin.showToast
import app.permission.PermissionType
import app.alrovio.support.SharedHelper
import views.isDisplayed
import views.makeVisible

// Parts of RecordingClickListener that no own file reaches (R8 merge): kinds 0 to 12, the buttons of another version's question editor (app.practice.QuestionEditFragment, which exists nowhere), moved as they stood; the only kind passed (13, by bookmark/MenuHandler) is the length-limit alert. Stays out of the build.
class RecordingClickListenerLibraryParts(
    private val owner: QuestionEditFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.presenter.onPrimaryAction()
            1 -> owner.permissionHelper.askForPermissions(PermissionType.TakeVideo)
            2 -> owner.permissionHelper.askForPermissions(PermissionType.PickPhoto)
            3 -> owner.permissionHelper.askForPermissions(PermissionType.RecordAudio)
            // Kinds 4 and 5 run the same call, so the presenter can tell the buttons apart only by
            // the clicked view's id.
            4 -> owner.presenter.onViewClicked(view.id)
            5 -> owner.presenter.onViewClicked(view.id)
            6 -> owner.presenter.onSecondaryAction()
            7 -> {
                // The field's editable text is turned into a plain String and handed to the owner.
                owner.showSupplement(owner.binding.supplementEditText.text.toString())
                // The keyboard is requested only while the recorder panel is hidden; with the
                // recorder showing, the supplement field neither takes focus nor raises the
                // keyboard.
                if (!owner.binding.bodyBinding.recorderBinding.root.isDisplayed()) {
                    val supplement = owner.binding.supplementEditText
                    supplement.requestFocus()
                    val inputMethodManager = supplement.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // SHOW_IMPLICIT is a soft request, so the input method may choose not to show
                    // the keyboard.
                    inputMethodManager.showSoftInput(supplement, InputMethodManager.SHOW_IMPLICIT)
                }
                // The scroll is queued 200 ms later rather than run now, so it happens after this
                // click handler returns and after the focus and keyboard requests above.
                owner.binding.scrollView.postDelayed(ScrollRunnable(owner, 0), 200L)
            }
            8 -> {
                val recorderBinding = owner.binding.bodyBinding.recorderBinding
                // The close button's own listener runs only when all three hold: the recording
                // area is shown, the recording button is hidden and the done button is disabled.
                // In any other state the click is ignored.
                if (recorderBinding.audioRecordingArea.isDisplayed() &&
                    !recorderBinding.recordingButton.isDisplayed() &&
                    !recorderBinding.doneButton.isEnabled) recorderBinding.closeButton.callOnClick()
            }
            9 -> {
                val intent = SharedHelper.createBillingIntent(
                    owner.requireContext(),
                    PremiumParams(
                        LandingFeatures.RECORDING,
                        "show_landing_page_from_recording_question_edit"
                    ),
                    false
                )
                // requireContext above throws IllegalStateException when the fragment is not
                // attached, so this branch needs an attached owner.
                owner.startActivity(intent)
            }
            10 -> {
                owner.audioRecorder.stopRecording(
                    owner.binding.bodyBinding.recorderBinding.recordButton,
                    owner.binding.bodyBinding.recorderBinding.recordingButton
                )
                // The processing state is started after stopping and is finished at the end of
                // this branch on both outcomes, so start and finish stay paired.
                owner.viewModel.processingState().start()
                // The safe call skips keepScreenOn when the fragment has no activity.
                owner.activity?.keepScreenOn(false)
                owner.binding.bodyBinding.recorderBinding.noteText.setText(R.string.audio_recorder_note_resume)
                // The file is added, the done and close buttons are revealed and the pause state
                // is set only when a recording exists. Otherwise only the common error toast is
                // shown.
                if (owner.audioRecorder.hasRecording) {
                    owner.audioRecorder.addRecordingFile2()

                    owner.binding.bodyBinding.recorderBinding.doneButton.makeVisible()

                    owner.binding.bodyBinding.recorderBinding.closeButton.makeVisible()

                    owner.setState(DialogType.PAUSE)
                } else {
                    val message = owner.getString(R.string.error_common_message)
                    owner.showToast(message)
                }
                owner.viewModel.processingState().finish()
            }
            11 -> {
                // With at least one recorded file, deletion must be confirmed in a dialog that
                // reports to the owner as its target with request code 99999. With none, the
                // recording is reset at once.
                if (owner.audioRecorder.recordingFiles.size > 0) {
                    AudioRecorderDeleteDialogFragment().apply {
                        setTargetFragment(owner, 99999)
                    }
                        .showSafely(owner.parentFragmentManager, "DeleteHomeworkAudioConfirmDialog")
                } else {
                    owner.resetRecording()
                }
            }
            // Kind 12 only finishes the owner's processing state.
            12 -> owner.viewModel.processingState().finish()
        }
    }
}
