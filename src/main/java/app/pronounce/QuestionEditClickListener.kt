/*
 * Handles the clicks on the question edit screen in one listener class, where the int type picks
 * which button's action runs. Each action reads or drives state held by the fragment: its
 * presenter, permission helper, attachment manager, view model, binding and uploader. The
 * recording buttons share one flow. Type 10 stops recording and keeps any file. Type 8 closes the
 * recorder only while nothing is saved. Type 11 asks before deleting recordings.
 */
package app.pronounce

import app.purchase.RecordingState
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import billing.PlanFeatures
import billing.PremiumParams
import androidx.appcompat.app.AlertDialog
import app.support2.AppProvider
import app.util5.AppUtils
import billing.ToastHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.common.dialog.DeleteHomeworkAudioConfirmDialog
import app.util.showSafely
import permission.AttachmentOption
import executors.enable
import app.extensions.isDisplayed

class QuestionEditClickListener(private val screen: QuestionEditFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // The add-keyword button: the presenter counts the keyword fields (at most 3) and adds one.
            0 -> {
                screen.presenter.showProgress()
            }

            // Types 1 to 3 only ask for the permissions of one attachment option (video capture,
            // photo pick, audio recording); what follows a grant is left to the permission helper.
            1 -> {
                screen.permissionHelper.requestPermissions(AttachmentOption.TakeVideo)
            }

            2 -> {
                screen.permissionHelper.requestPermissions(AttachmentOption.PickPhoto)
            }

            3 -> {
                screen.permissionHelper.requestPermissions(AttachmentOption.RecordAudio)
            }

            // Types 4 and 5 (the delete buttons of the image and the video) both forward the
            // clicked view's id, and the presenter tells the buttons apart.
            4 -> {
                screen.presenter.setImageCount(v.id)
            }

            5 -> {
                screen.presenter.setImageCount(v.id)
            }

            // The help button: the template explanation of the question's type.
            6 -> {
                screen.showCountry(screen.questionType.value)
            }

            7 -> {
                // The supplement field is toggled (keeping its text) before focus moves or the view
                // scrolls.
                screen.setTagName(screen.binding.supplementEditText.text.toString())

                // While the recorder panel is showing, the field is not focused and the keyboard
                // stays down; the scroll below is posted either way.
                if (!screen.binding.composeToolbar.audioRecorderLayout.root.isDisplayed()) {
                    // キーボードを上げて補足にフォーカス
                    screen.binding.supplementEditText.apply {
                        requestFocus()
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }
                }

                // 下にスクロール
                screen.binding.scrollView.postDelayed(ScrollRunnable(screen, 0), 200)
            }

            8 -> {
                screen.binding.apply {
                    // 録音エリア表示中で録音中でなく、完了ボタンが無効なら閉じるボタンを押す
                    if (!composeToolbar.audioRecorderLayout.root.isDisplayed()) return

                    if (composeToolbar.audioRecorderLayout.recordingButton.isDisplayed()) return

                    // Type 10 enables the done button once a recording file is added; while it is
                    // still disabled, closing goes through the close button's own listener.
                    if (!composeToolbar.audioRecorderLayout.doneButton.isEnabled) {
                        composeToolbar.audioRecorderLayout.closeButton.callOnClick()
                    }
                }
            }

            9 -> {
                // Opens the billing screen for the audio-record-extension plan feature, tagged
                // with this screen's source label.
                screen.startActivity(
                    AppProvider.createBillingIntent(
                        screen.requireContext(),
                        PremiumParams(PlanFeatures.AUDIO_RECORD_EXTENSION, "show_landing_page_from_recording_question_edit"),
                        false
                    )
                )
            }

            10 -> {
                // Both recorder buttons are passed so the attachment manager can switch their
                // state when recording stops.
                screen.attachmentManager.stopRecording2(
                    screen.binding.composeToolbar.audioRecorderLayout.startRecordButton,
                    screen.binding.composeToolbar.audioRecorderLayout.recordingButton
                )
                // The timer is paused here and reset after both branches below, so it is reset
                // whether or not a file was kept.
                screen.viewModel.repositories.pauseTimer()
                // When the fragment is detached the activity is null and the keep-screen-on reset
                // is skipped.
                screen.activity?.let { AppUtils.setKeepScreenOn(it, false) }
                screen.binding.composeToolbar.audioRecorderLayout.recorderNote.setText(R.string.audio_recorder_note_resume)
                when {
                    // 録音したファイルがある場合は、録音ファイルを追加
                    screen.attachmentManager.hasRecording -> {
                        screen.attachmentManager.addRecordingFile2()
                        // Done and close are enabled only when a file was added; with no file they
                        // keep their state, and a generic error toast is shown instead.
                        screen.binding.composeToolbar.audioRecorderLayout.doneButton.enable()
                        screen.binding.composeToolbar.audioRecorderLayout.closeButton.enable()

                        // ダイアログの状態を一時停止状態にする
                        screen.setState(RecordingState.PAUSE)
                    }

                    else -> {
                        // 録音したファイルがない場合は、エラーメッセージを表示
                        ToastHelper.showToast(screen, screen.getString(R.string.error_common_message))
                    }
                }
                screen.viewModel.repositories.resetTimer()
            }

            11 -> {
                // With at least one recorded file, a confirm dialog is shown with this fragment as
                // target and request code 99999 so the answer returns to it; with none,
                // showSuccess runs at once.
                if (screen.attachmentManager.recordingFiles.size > 0) {
                    val deleteHomeworkAudioDialog = DeleteHomeworkAudioConfirmDialog()
                    deleteHomeworkAudioDialog.setTargetFragment(screen, 99999)
                    deleteHomeworkAudioDialog.showSafely(screen.parentFragmentManager, "DeleteHomeworkAudioConfirmDialog")
                } else {
                    screen.showSuccess()
                }
            }

            12 -> {
                // Type 12 only resets the recording timer.
                screen.viewModel.repositories.resetTimer()
            }

            else -> {
                // When the uploader is null nothing is shown. Its supplement flag picks the
                // supplement or the content limit message, both formatted with the same limit, and
                // OK only closes the alert.
                screen.uploader?.run {
                    val msg = if (supplement) screen.getString(R.string.editQuestion_supplement_alert_limit_characters, limit) else screen.getString(
                        R.string.editQuestion_content_alert_limit_characters, limit
                    )
                    val builder = AlertDialog.Builder(screen.requireContext())
                    builder.setMessage(msg)
                    builder.setPositiveButton(R.string.common_ok) { _, _ -> }
                        .show()
                }
            }
        }
    }
}
