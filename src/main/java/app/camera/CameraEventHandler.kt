/*
 * Dispatches the camera screen's callbacks for CameraActivity through one invoke, with the
 * constructor's type choosing the role. Type 0 takes camera state objects and switches views,
 * starts preview, recording or playback, or returns a result. Type 1 hands a captured Image to the
 * view model. Type 2 returns a saved file's path to the caller. Any other type posts a
 * VisibilityRunnable built from a Boolean value to the UI thread, and the type 0 handler makes a
 * type 1 handler when a picture is taken.
 */
package app.camera

import android.app.Activity
import android.content.Intent
import android.media.Image
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.camera.CameraActivity
import java.io.File
import logging.ErrorReporter
import app.util.AbstractAppHelper
import executors.ViewUtils
import executors.gone
import executors.hide
import executors.show

// type selects which camera callback this instance acts as
class CameraEventHandler(val activity: CameraActivity, val type: Int) : (Any?) -> Any {
    /**
     * The expected class of value depends on type, so a value of the wrong class throws
     * ClassCastException in its branch rather than being ignored.
     */
    override fun invoke(value: Any?): Any {
        return when (type) {
            0 -> {
                // A null value returns Unit before logging. A non-null value that is not a
                // CameraStateBase throws, because the nullable cast only lets null through.
                val event = value as CameraStateBase? ?: return Unit
                ErrorReporter.logInfo("state changed = ${event.javaClass.simpleName}")
                // CameraState entries are matched by equality and result events by their class,
                // and a state matching no branch is only logged.
                when (event) {
                    CameraState.previewCameraState -> {
                        // videoMode is cleared before startPreview so that preview restarts in
                        // photo mode, and the video-only views are hidden.
                        activity.cameraHelper.videoMode = false
                        activity.binding.videoCaptureProgress.hide()
                        activity.binding.switchButton.show()
                        activity.binding.videoDescriptionText.hide()
                        activity.binding.videoProgressTextLayout.hide()
                        activity.binding.videoPreviewController.gone()
                        activity.binding.previewCaptureLayout.gone()
                        activity.binding.previewVideo.gone()
                        activity.binding.controllerLayout.show()
                        activity.binding.previewCamera.show()
                        activity.cameraHelper.startPreview()
                    }
                    CameraState.takePictureState -> {
                        activity.binding.videoButtonImage.hide()
                        activity.binding.videoToastImage.gone()
                        // The camera helper is stopped with a fresh type 1 handler, whose branch
                        // treats its value as an Image to save.
                        activity.cameraHelper.toStopped(CameraEventHandler(activity, 1))
                    }
                    is BitmapResult -> {
                        // Shows the captured bitmap and swaps the live camera controls for the
                        // review layout with the capture and toggle controls enabled.
                        val bitmap = event.bitmap
                        activity.binding.captureButtonImage.isEnabled = false
                        activity.binding.previewCapture.setImageBitmap(bitmap)
                        activity.binding.videoButtonImage.show()
                        activity.binding.toggleSwitch.show()
                        activity.binding.captureButtonImage.isEnabled = true
                        activity.binding.toggleSwitch.isEnabled = true
                        activity.binding.flashButton.hide()
                        activity.binding.switchButton.hide()
                        activity.binding.videoPreviewController.show()
                        activity.binding.previewCaptureLayout.show()
                        activity.binding.videoPauseButton.gone()
                        activity.binding.videoPlayButton.gone()
                        activity.binding.controllerLayout.hide()
                        activity.binding.previewCamera.hide()
                    }
                    is FileResult -> {
                        // An image result is sent under "capture_file_path", while the video
                        // branch below uses "video_file_path", so callers must read the key
                        // matching capture_type.
                        val data = Intent().apply {
                            putExtra("capture_type", "image")
                            putExtra("capture_file_path", (event).file.absolutePath)
                        }
                        activity.setResult(Activity.RESULT_OK, data)
                        activity.finish()
                    }
                    CameraState.previewVideoState -> {
                        // Entering video preview sets the limit label to ten seconds, the same 10f
                        // passed to showVideoProgress when recording starts, and resets the
                        // counter to zero.
                        activity.cameraHelper.videoMode = true
                        activity.binding.flashButton.show()
                        activity.binding.videoCaptureProgress.show()
                        activity.binding.switchButton.show()
                        activity.binding.videoToastImage.gone()
                        activity.binding.videoDescriptionText.show()
                        activity.binding.videoDescriptionText.setText(R.string.video_button_tap_start)
                        activity.binding.videoProgressTextLayout.show()
                        activity.binding.videoProgressLimitText.text = " / 00:10"
                        activity.binding.videoProgressText.text = "00:00"
                        activity.binding.videoButtonImage.isSelected = false
                        activity.binding.controllerLayout.show()
                        activity.binding.previewCamera.show()
                        activity.binding.previewVideo.gone()
                        activity.binding.videoPreviewController.gone()
                        activity.binding.captureButtonImage.show()
                        activity.binding.videoButtonImage.show()
                        activity.cameraHelper.startPreview()
                    }
                    CameraState.recordingStoppedState -> {
                        // Cancels activity.job, which is also cancelled when playback stops, and
                        // resets the progress bar before showing the playback controls.
                        activity.job.cancel()
                        activity.binding.toggleSwitch.isEnabled = true
                        activity.binding.captureButtonImage.show()
                        activity.binding.controllerLayout.hide()
                        activity.binding.videoPreviewController.show()
                        activity.binding.videoDescriptionText.hide()
                        activity.binding.videoCaptureProgress.progress = 0
                        activity.binding.previewVideo.show()
                        activity.binding.videoPauseButton.gone()
                        activity.binding.videoPlayButton.show()
                        activity.binding.previewCamera.hide()
                        activity.binding.progressLayout.show()
                        // A VideoFileObserver is built with the view model and the video file's
                        // absolute path and starts watching before the helper returns to ready.
                        val observer =
                            VideoFileObserver(activity.viewModel, activity.viewModel.videoFile.absolutePath)
                        observer.startWatching()
                        activity.cameraHelper.toReady()
                    }
                    CameraState.recordingState -> {
                        activity.binding.flashButton.hide()
                        activity.binding.videoCaptureProgress.show()
                        activity.binding.switchButton.hide()
                        // Each take reuses viewModel.videoFile, so the earlier file at that path
                        // is deleted before recording is prepared there.
                        activity.viewModel.videoFile.delete()
                        activity.cameraHelper.toPrepareRecording(
                            activity.viewModel.videoFile.path,
                            CameraActionFunction(activity, 0)
                        )
                        // While recording, the video button shows as selected and the mode toggle
                        // and photo button are unavailable, so the mode cannot change mid-take.
                        activity.binding.videoButtonImage.isSelected = true
                        activity.binding.toggleSwitch.isEnabled = false
                        activity.binding.captureButtonImage.gone()
                        activity.binding.videoDescriptionText.setText(R.string.video_button_tap_end)
                        activity.binding.previewVideo.gone()
                        activity.binding.videoPreviewController.gone()
                        // Runs the progress display for 10 seconds, with a type 1
                        // CameraActionFunction as its finish callback.
                        activity.showVideoProgress(
                            10f,
                            CameraActionFunction(activity, 1)
                        )
                    }
                    CameraState.fileChangedState -> {
                        activity.binding.videoCaptureProgress.show()
                        activity.binding.progressLayout.gone()
                        activity.binding.videoPlayButton.gone()
                        activity.binding.videoPauseButton.show()
                        ViewUtils.fadeIn(activity.binding.videoPauseButton)
                        activity.binding.previewVideo.apply {
                            // The playback URI is parsed from the plain absolute path, while the
                            // metadata retriever below uses Uri.fromFile for the same file.
                            setVideoURI(Uri.parse(activity.viewModel.videoFile.absolutePath))
                            requestFocus()
                        }
                        val retriever = MediaMetadataRetriever()
                        retriever.setDataSource(activity, Uri.fromFile(activity.viewModel.videoFile))
                        // The duration key gives milliseconds as text, so 7500 becomes 7.5f
                        // seconds below, and missing metadata yields 0L, which gives a zero-length
                        // progress run.
                        val time =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                        // The retriever is released right after reading the duration, since only
                        // that one value is needed.
                        retriever.release()
                        // The completion listener is attached before start so that a short clip's
                        // end is not missed.
                        activity.binding.previewVideo.setOnCompletionListener(PlaybackCompletionListener(activity, 0))
                        activity.showVideoProgress(
                            // The playback's end is handled by the completion listener above, so the
                            // progress timer's finish does nothing (the callback captures nothing).
                            time / 1000f, { Unit }
                        )
                        // Playback starts only after the source, listener and progress display are
                        // in place.
                        activity.binding.previewVideo.start()
                    }
                    CameraState.playbackStoppedState -> {
                        activity.binding.videoPlayButton.show()
                        ViewUtils.fadeIn(activity.binding.videoPlayButton)
                        activity.binding.videoPauseButton.gone()
                        // Stopping playback also cancels activity.job and zeroes the progress bar,
                        // so a later play starts the display from the beginning.
                        activity.binding.previewVideo.stopPlayback()
                        activity.job.cancel()
                        activity.binding.videoCaptureProgress.progress = 0
                    }
                    CameraState.loadingState -> {
                        activity.binding.progressLayout.show()
                    }
                    is CameraStateNone -> {
                        // An unknown state shows an error toast and finishes without calling
                        // setResult, so the caller gets no OK result.
                        AbstractAppHelper.showToastResId(R.string.error_unknown_message, activity)
                        activity.finish()
                    }
                }
                Unit
            }
            1 -> {
                // The value must be a non-null Image here, and saving reports back through a type
                // 2 CameraActionFunction.
                activity.viewModel.loadPhoto(
                    value as Image,
                    saveCompletedCallback = CameraActionFunction(activity, 2)
                )
                Unit
            }
            2 -> {
                (value as File?)?.let {
                    val data = Intent().apply {
                        putExtra("capture_type", "video")
                        putExtra("video_file_path", it.absolutePath)
                    }
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                }
                Unit
            }
            else -> activity.runOnUiThread(VisibilityRunnable(value as Boolean, 0, activity))
        }
    }
}
