/*
 * Handles values delivered by observers of the question composer: idx 0 reacts to a
 * user-preference change, 1 to a recording-timer tick, and any other idx to the end of a
 * recording. Each branch casts its untyped argument to the type that handler expects, so a wrong
 * type throws ClassCastException, and then works on the fragment's recorder panel and attachment
 * views.
 */
package app.purchase

import android.view.View
import com.bratetra.alrovio.Constants
import question.QuestionType
import app.util5.AppUtils
import billing.ToastHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPrefEntity
import executors.ViewUtils

// Callback shared by several observers of the question composer; [idx] selects the handler.
class ComposerCallback(val fragment: QuestionCreateFragment, val idx: Int) : (Any?) -> Unit {

  override operator fun invoke(arg: Any?): Unit =
      when (idx) {
        0 -> {
          // User preference change: close the recorder while it is shown
          val userPrefEntity = arg as UserPrefEntity
          if (fragment.binding.attachmentBar.recorderPanel.audioRecordingArea.getVisibility() == View.VISIBLE) {
            fragment.finishRecording()
          }
          Unit
        }
        1 -> {
          // Recording timer tick
          val elapsed = (arg as Long).toInt()
          fragment.binding.attachmentBar.recorderPanel.recordingProgress.progress = elapsed
          Unit
        }
        else -> {
          // Recording stopped
          val cancel = arg as Boolean
          val f = fragment
          f.run {
            activity?.let { AppUtils.setKeepScreenOn(it, false) }
            audioRecorder?.let {
              // When cancel is true the current segment is neither stopped nor kept, but segments
              // saved earlier are still merged below.
              if (!cancel) {
                it.stopRecording2(binding.attachmentBar.recorderPanel.recordStartButton, binding.attachmentBar.recorderPanel.recordingButton)
                if (it.hasRecording) it.addRecordingFile2()
              }
              // Nothing is merged or shown when no segment was ever saved.
              if (it.recordingFiles.size > 0) {
                if (!it.mergeRecordFiles()) {
                  ToastHelper.showToast(fragment, R.string.error_common_message)
                } else {
                  fragment.clearRecording()
                  // The path is set only after a successful merge, and always to the fixed path in
                  // Constants, however many segments were merged.
                  fragment.audioFilePath = Constants.AUDIO_FILE_ABSOLUTE_PATH
                  if (it.hasRecording) {
                    ViewUtils.show(fragment.binding.attachments.audioThumbnailView)
                    ViewUtils.hide(fragment.binding.attachments.imageThumbnailContainer)
                    ViewUtils.hide(fragment.binding.attachments.videoThumbnailContainer)
                    fragment.finishRecording()
                    // Only for MY_PRONOUNCE does a finished recording enable submitting.
                    if (fragment.questionType == QuestionType.MY_PRONOUNCE) {
                      fragment.setSubmitEnabled(true)
                    }
                  }
                }
              }
            }
          }
          Unit
        }
      }
}
