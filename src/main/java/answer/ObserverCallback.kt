/*
 * Reacts to recorder LiveData values for AnswerEditFragment. Kind 0 takes the elapsed recording
 * time and moves the counter and progress bar. Any other kind takes the end-of-recording flag and
 * finishes the audio. A value of the wrong type, or null, makes the cast throw.
 */
package answer

import androidx.lifecycle.Observer
import billing.ToastHelper
import com.bratetra.alrovio.Constants
import com.bratetra.alrovio.R
import common.AppContextHolder
import app.util.AbstractAppHelper

// Observes recording time and recording end for AnswerEditFragment; kind selects the handler.
class ObserverCallback(
  val fragment: AnswerEditFragment,
  val kind: Int
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (kind) {
      0 -> {
        val millis = (value as Long).toInt()
        // The recorder's time arrives in milliseconds as a Long and is narrowed to Int for its
        // counter and progress bar.
        fragment.binding.rightPanel.currentSec.progressMillis = millis
        fragment.binding.rightPanel.recordingProgress.progress = millis
      }
      else -> {
        val stopped = value as Boolean
        val activity = fragment.activity
        if (activity != null) {
          AppContextHolder.setKeepScreenOn(activity, false)
        }
        // False means the recorder has not stopped yet, so it is stopped here and any captured
        // segment is kept before merging.
        if (!stopped) {
          val voiceRecorder = fragment.voiceRecorder
          val recordButton = fragment.binding.rightPanel.recordButton
          val recordingButton = fragment.binding.rightPanel.recordingButton
          voiceRecorder.stopRecording2(recordButton, recordingButton)
          if (fragment.voiceRecorder.hasRecording) {
            fragment.voiceRecorder.addRecordingFile2()
          }
        }
        if (fragment.voiceRecorder.recordingFiles.size > 0) {
          // The segments are merged into one file. On success with audio present, the presenter
          // switches to an audio attachment at the fixed path and clears the image and video
          // paths. A failed merge shows an error toast.
          if (fragment.voiceRecorder.mergeRecordFiles()) {
            if (fragment.voiceRecorder.hasRecording) {
              val presenter = fragment.presenter
              val path = Constants.AUDIO_FILE_ABSOLUTE_PATH
              presenter.audioPath = path
              presenter.imagePath = ""
              presenter.videoPath = ""
              presenter.copyIdsFromAnswer()
              fragment.hideRecordingPanel()
              fragment.showAudioThumbnail()
            }
          } else {
            val message = fragment.getString(R.string.error_common_message)
            ToastHelper.showToast(fragment, message)
          }
        }
        // The keyboard and the attach button are restored in every case, even when nothing was
        // recorded.
        AbstractAppHelper.showSoftKeyboard(fragment.requireContext(), fragment.binding.answerEditText)
        fragment.attachButton.isEnabled = true
      }
    }
  }

}
