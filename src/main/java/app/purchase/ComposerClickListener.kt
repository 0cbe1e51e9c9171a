/*
 * Routes every click in the question composer to one handler chosen by idx: deleting attachments,
 * playing the video, the attachment-bar buttons, the tutorial hint, the microphone and camera, the
 * premium page, the recorder's cancel, done, stop and close controls, posting the question, and
 * the character-limit alert. Many branches first post an InvestigationPostFailedLog, but only
 * while the tutorial is unfinished. The recording branches share the fragment's audioRecorder, the
 * view model repository's timer and the recorder panel views, so their order of stopping, saving
 * segments and updating buttons matters.
 */
package app.purchase

import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.QuestionComposeLogs
import app.analytics.CountryQuestionPromotionLogs
import app.analytics2.InvestigationPostFailedLog
import app.analytics2.ViewEventLogger
import app.audio.AppPreferences
import app.audio.CancelClickListener
import billing.PlanFeatures
import billing.PremiumParams
import app.callbacks2.DispatchMode
import com.bratetra.alrovio.ui.common.dialog.DeleteHomeworkAudioConfirmDialog
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import androidx.appcompat.app.AlertDialog
import app.navigation.ActivityNavigator
import permission.AttachmentOption
import app.tutorial.TutorialHintDialog
import app.support2.AppProvider
import app.template.TemplateExplainType
import app.template.showDialog
import app.country.LanguageRegistry
import app.util.AbstractAppHelper
import app.util.DialogHelper
import app.util5.AppUtils
import billing.ToastHelper
import executors.ViewUtils
import locale.LocaleConstants
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionPostParamsEntity
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import java.io.File

// Click listener shared by several views of the question composer; [idx] selects the handler.
class ComposerClickListener(val fragment: QuestionCreateFragment, val idx: Int) : View.OnClickListener {

  override fun onClick(v: View) {
    val f = fragment
    when (idx) {
      0 -> {
        // idx 0 serves both delete buttons and tells them apart by view id; clicks from any other
        // view do nothing.
        if (v.id == R.id.delete_image) {
          DeleteImageDialogFragment(0).show(f.requireActivity().fragmentManager, "deleteImage")
        } else if (v.id == R.id.delete_video) {
          AlertDialog.Builder(f.requireContext(), R.style.ConfirmDialogTheme).apply {
            setMessage(f.getString(R.string.common_delete_video))
            setNegativeButton(f.getString(R.string.common_cancel), CancelClickListener(5))
            // Deleting the video hides its thumbnail and clears the recorded file (the composer
            // holds one attachment at a time).
            setPositiveButton(f.getString(R.string.common_destroy)) { _, _ ->
              ViewUtils.gone(f.binding.attachments.videoThumbnailContainer)
              f.clearRecording()
            }
            show()
          }
        }
      }
      1 -> f.presenter.updateHintOnStep()
      // Does nothing when no video path is set; the path becomes a file Uri passed under
      // "video_uri".
      2 -> f.videoFilePath?.let { uri ->
        val context = f.requireContext()
        val intent = Intent(context, VideoPlayActivity::class.java)
        intent.putExtra("video_uri", Uri.fromFile(File(uri)))
        ActivityNavigator.startActivity(f.requireContext(), intent)
      }
      3 -> when (v.id) {
        R.id.cameraBtn -> {
          if (!AppPreferences.isTutorialFinished()) {
            AppUtils.postEvent(InvestigationPostFailedLog(InvestigationPostFailedLog.Params(event = "view_event", memo = "camera_tapped")))
          }
          f.openCamera()
        }
        R.id.albumBtn -> {
          if (!AppPreferences.isTutorialFinished()) {
            AppUtils.postEvent(InvestigationPostFailedLog(InvestigationPostFailedLog.Params(event = "view_event", memo = "album_tapped")))
          }
          // Album and voice go through permissionHelper with the attachment option, while the
          // camera button calls openCamera directly.
          f.permissionHelper.requestPermissions(AttachmentOption.PickPhoto)
        }
        R.id.voiceBtn -> {
          if (!AppPreferences.isTutorialFinished()) {
            AppUtils.postEvent(InvestigationPostFailedLog(InvestigationPostFailedLog.Params(event = "view_event", memo = "audio_tapped")))
          }
          f.permissionHelper.requestPermissions(AttachmentOption.RecordAudio)
        }
        R.id.supplementBtn -> {
          if (!AppPreferences.isTutorialFinished()) {
            AppUtils.postEvent(InvestigationPostFailedLog(InvestigationPostFailedLog.Params(event = "view_event", memo = "supplement_tapped")))
          }
          f.presenter.toggleSupplementInput()
        }
        R.id.helpBtn -> {
          if (!AppPreferences.isTutorialFinished()) {
            AppUtils.postEvent(InvestigationPostFailedLog(InvestigationPostFailedLog.Params(event = "view_event", memo = "help_tapped")))
          }
          // Throws if the presenter's view is not a QuestionCreateFragment. The question type name
          // picks the template; unknown names fall back to COUNTRY, whose dialog gets no locale or
          // id, while other types get the selected id's locale, or English if none is found, and
          // that id as a string.
          val qViewInner = f.presenter.view as QuestionCreateFragment
          val templateType = TemplateExplainType.fromName(qViewInner.questionType.name)
              ?: TemplateExplainType.COUNTRY
          if (templateType == TemplateExplainType.COUNTRY) {
            TemplateExplainType.COUNTRY.showDialog(qViewInner, null, null)
          } else {
            templateType.showDialog(qViewInner,
                LanguageRegistry.getLocale(qViewInner.getViewModel().selectedId) ?: LocaleConstants.english,
                qViewInner.getViewModel().selectedId.toString())
          }
        }
      }
      4 -> {
        // The button is removed from the layout before the supplement is added.
        f.binding.templateButton.setVisibility(View.GONE)
        if (!AppPreferences.isTutorialFinished()) {
          AppUtils.postEvent(InvestigationPostFailedLog(InvestigationPostFailedLog.Params(event = "view_event", memo = "supplement_tapped")))
        }
        f.presenter.toggleSupplementInput()
      }
      5 -> TutorialHintDialog().show(f.parentFragmentManager, TutorialHintDialog::class.java.simpleName)
      6 -> {
        // Unlike the tutorial-only logs, this event is posted on every click.
        AppUtils.postEvent(QuestionComposeLogs(QuestionComposeLogs.QuestionComposeParams("click_mic")))
        f.permissionHelper.requestPermissions(AttachmentOption.RecordAudio)
      }
      7 -> {
        f.openCamera()
      }
      8 -> {
        // Opens the billing page for the audio-record-extension feature, tagged with the
        // recording-screen source name.
        val premiumParams = PremiumParams(
            PlanFeatures.AUDIO_RECORD_EXTENSION, "show_landing_page_from_recording_question_create")
        f.startActivity(AppProvider.createBillingIntent(f.requireContext(), premiumParams, false))
      }
      9 -> {
        if (!AppPreferences.isTutorialFinished()) {
          AppUtils.postEvent(InvestigationPostFailedLog(InvestigationPostFailedLog.Params(event = "view_event", memo = "record_cancel")))
        }
        // Any saved segment must be confirmed for deletion through a dialog that reports back to
        // this fragment with request code 99999; with zero segments the recorder is released, the
        // timer cancelled and the media layout shown at once.
        val filesSize = f.audioRecorder?.recordingFiles?.size!!
        if (filesSize > 0) {
          val dialog = DeleteHomeworkAudioConfirmDialog().apply { setTargetFragment(f, 99999) }
          DialogHelper.showDialog(dialog, f.parentFragmentManager, "DeleteHomeworkAudioConfirmDialog")
        } else {
          f.audioRecorder?.releaseRecorder()
          f.getViewModel().repository.cancelTimer()
          f.finishRecording()
          f.showMediaLayout()
        }
      }
      10 -> {
        if (!AppPreferences.isTutorialFinished()) {
          AppUtils.postEvent(InvestigationPostFailedLog(InvestigationPostFailedLog.Params(event = "view_event", memo = "record_done")))
        }
        // Done only cancels the timer here.
        f.getViewModel().repository.cancelTimer()
      }
      11 -> {
        ViewEventLogger.logViewEvent("stop_recording")
        // Order: stop the recorder, pause the timer, drop keep-screen-on, then show the resume
        // note. If a segment was captured it is appended to recordingFiles and done and close are
        // enabled in PAUSE state; otherwise only an error toast shows.
        f.audioRecorder?.apply {
          stopRecording2(f.binding.attachmentBar.recorderPanel.recordStartButton, f.binding.attachmentBar.recorderPanel.recordingButton)
          f.getViewModel().repository.pauseTimer()
          f.activity?.let { AppUtils.setKeepScreenOn(it, false) }
          f.binding.attachmentBar.recorderPanel.recordingNote.setText(R.string.audio_recorder_note_resume)
          if (hasRecording) {
            addRecordingFile2()
            ViewUtils.enable(f.binding.attachmentBar.recorderPanel.doneButton)
            ViewUtils.enable(f.binding.attachmentBar.recorderPanel.closeButton)
            f.setRecordingState(RecordingState.PAUSE)
          } else {
            ToastHelper.showToast(f, R.string.error_common_message)
          }
        }
        // Whether or not a segment was kept, record_done is logged and the timer cancelled.
        ViewEventLogger.logViewEvent("record_done")
        f.getViewModel().repository.cancelTimer()
      }
      12 -> {
        // Clicks close only when the recorder area is shown, the recording button is hidden and
        // done is still disabled, so no segment is waiting to be finished.
        if (ViewUtils.isVisible(f.binding.attachmentBar.recorderPanel.audioRecordingArea)
            && !ViewUtils.isVisible(f.binding.attachmentBar.recorderPanel.recordingButton)
            && !f.binding.attachmentBar.recorderPanel.doneButton.isEnabled) {
          f.binding.attachmentBar.recorderPanel.closeButton.callOnClick()
        }
      }
      13 -> {
        // Posting logs the tutorial funnel step and sets up the keyboard handler, then logs a
        // promotion event when the boolean argument is true.
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial8QuestionTapPost)
        f.setupKeyboardHandler()
        val launcher = f.videoPickerLauncher
        val context = f.requireContext()
        val questionType = f.questionType
        if (f.argumentLazy.value as Boolean) {
          AppUtils.postEvent(CountryQuestionPromotionLogs(CountryQuestionPromotionLogs.Params()))
        }
        // The "now sending" toast shows only if an image, audio or video path is set.
        if (f.imageFilePath != null || f.audioFilePath != null || f.videoFilePath != null) {
          AbstractAppHelper.showToast(R.string.common_now_sending, f.requireContext())
        }
        // The entity bundles the selected id, question and supplement texts, type and all three
        // attachment paths, whichever are null.
        val entity = QuestionPostParamsEntity.create(f.getViewModel().selectedId, f.getQuestionTexts(),
            f.getSupplementText(), f.questionType, f.imageFilePath, f.audioFilePath, f.videoFilePath)
        val mode = DispatchMode.POST
        // A stored log info cannot be cast to the expected type
        if (f.deferredValue.value != null) {
          throw ClassCastException()
        }
        // The option screen is opened through videoPickerLauncher in POST mode, with the
        // unregistered flag.
        launcher.launch(
            ActivityNavigator.createQuestionOptionIntent(context, questionType, entity, mode,
                f.getViewModel().isUnregistered), null)
      }
      else -> {
        // Character limit alert
        f.attachmentTask?.let { task ->
          val limit = task.limit
          val message = if (task.supplement) {
            f.getString(R.string.editQuestion_supplement_alert_limit_characters, limit)
          } else {
            f.getString(R.string.editQuestion_content_alert_limit_characters, limit)
          }
          AlertDialog.Builder(f.requireContext()).apply {
            setMessage(message)
            setPositiveButton(R.string.common_ok, CancelClickListener(5))
            show()
          }
        }
      }
    }
  }
}
