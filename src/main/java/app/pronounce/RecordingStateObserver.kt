/*
 * Reacts to recorder LiveData for QuestionEditFragment. With type 0, each value is a Long of
 * elapsed milliseconds and is shown on the recorder timer. With any other type, each value is a
 * Boolean finished flag: an unfinished recording is stopped and stored, then the stored recording
 * files are merged, and the result is shown or an error toast appears.
 */
package app.pronounce

import com.bratetra.alrovio.Constants
import androidx.lifecycle.Observer
import com.bratetra.alrovio.R
import app.util5.AppUtils
import billing.ToastHelper

/**
 * Observes the recording time (type 0) or the recording state (any other type).
 */
class RecordingStateObserver<T>(
    private val fragment: QuestionEditFragment,
    private val type: Int
) : Observer<T> {

    override fun onChanged(state: T) {
        when (type) {
            0 -> {
                // The cast throws if a type-0 observer gets anything but a Long. toInt keeps only
                // the low 32 bits, so values above Int.MAX_VALUE wrap.
                val milliSeconds = state as Long
                fragment.binding.composeToolbar.audioRecorderLayout.timerText.progressMillis = milliSeconds.toInt()
            }
            else -> {
                val isFinished = state as Boolean
                val v = QuestionEditFragment.TAG
                // Keep-screen-on is cleared on every state value, finished or not.
                fragment.activity?.let { activity ->
                    AppUtils.setKeepScreenOn(activity, false)
                }
                // The recorder is stopped, and addRecordingFile2 is called, before the merge below
                // runs.
                if (!isFinished) {
                    fragment.attachmentManager.stopRecording2(
                        fragment.binding.composeToolbar.audioRecorderLayout.startRecordButton,
                        fragment.binding.composeToolbar.audioRecorderLayout.recordingButton
                    )

                    if (fragment.attachmentManager.hasRecording) {
                        fragment.attachmentManager.addRecordingFile2()
                    }
                }
                // With no recording files, nothing is merged and neither a message nor a toast
                // appears.
                if (fragment.attachmentManager.recordingFiles.isNotEmpty()) {
                    // then merge all of them and set the result
                    val success = fragment.attachmentManager.mergeRecordFiles()
                    if (success) {
                        if (fragment.attachmentManager.hasRecording) {
                            fragment.presenter.showMessage(Constants.AUDIO_FILE_ABSOLUTE_PATH)
                            fragment.showLanguage(Constants.AUDIO_FILE_ABSOLUTE_PATH)
                            fragment.setSubmitVisible(true)
                        }
                    } else {
                        ToastHelper.showToast(fragment, R.string.error_common_message)
                    }
                }
            }
        }
    }
}
