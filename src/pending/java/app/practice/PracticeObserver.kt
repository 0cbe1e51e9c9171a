/*
 * Handles observed updates for a QuestionEditFragment by the type given at construction. Type 0
 * copies a Long into the header's step, and any other type treats the value as a recording flag.
 * For the flag, it clears the loading indicator and stops the recorder once recording has ended,
 * keeping any pending file. It then merges stored files and, on success, passes the merged file to
 * the presenter, the preview and the submit button.
 */
package app.practice

import common.AppContextHolder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bratetra.alrovio.R

/**
 * Observes the header step (type 0) or the recording state (any other type) of a [QuestionEditFragment].
 */
class PracticeObserver(private val fragment: QuestionEditFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val fragment = fragment
        when (type) {
            0    -> {
                // A null value fails at the !! below, and a Long such as 3L becomes step 3 through
                // toInt.
                val status = value as Long?
                fragment.binding.bodyBinding.headerBinding.step = status!!.toInt()
            }

            else -> {
                val isRecording = value as Boolean
                val className: String = QuestionEditFragment.TAG
                val activity: FragmentActivity? = fragment.activity
                if (activity != null) {
                    AppContextHolder.setLoading(activity, false)
                }

                if(!isRecording) {
                    fragment.audioRecorder.stopRecording(
                        fragment.binding.bodyBinding.headerBinding.recordButton,
                        fragment.binding.bodyBinding.headerBinding.recordingButton
                    )

                    //check if we have non merged audio file
                    if(fragment.audioRecorder.hasRecording) {
                        //add last file into array
                        fragment.audioRecorder.addRecordingFile()
                    }
                }

                // This block also runs for true values, so stored files are merged even while the
                // flag says recording.
                if(fragment.audioRecorder.recordingFiles.size > 0) {
                    //if had audio file - try to merge
                    val merged: Boolean = fragment.audioRecorder.mergeRecordingFiles()
                    if(merged) {
                        if (fragment.audioRecorder.hasRecording) {
                            fragment.presenter.setAudioFile(fragment.audioRecorder.FILE_NAME)
                            fragment.showAudioPreview(fragment.audioRecorder.FILE_NAME)
                            fragment.setSubmitEnabled(true)
                        }
                    }
                    else
                        fragment.showErrorMessage(R.string.error_common_message)
                }
            }
        }
    }
}
