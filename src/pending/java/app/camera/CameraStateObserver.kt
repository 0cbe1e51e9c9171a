/*
 * Drives the camera screen from one callback type, where the action code picks the job. For each
 * state, it sets view visibility and texts on the activity's binding and starts or stops camera
 * work through activity.cameraHelper. A still capture begins with a focus-lock request and hands
 * the image to a new instance with action 1, which saves it in the view model's scope. Recording
 * reopens the capture session with the media recorder as a second target and starts a progress
 * timer. Results leave the screen by setting an activity result intent and finishing.
 */
package app.camera

import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.Surface
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.camera.CameraActivity
import app.util.AbstractAppHelper
import extensions.blink
import extensions.gone
import extensions.invisible
import extensions.visible
import java.io.File
import kotlinx.coroutines.launch
import logging.Logger
import storage.SavePhotoUseCaseBlock

/**
 * Callback shared by the camera screen: [action] 0 observes state changes, 1 receives a captured image,
 * 2 receives the saved video file and any other value receives a boolean for the UI thread.
 */
class CameraStateObserver(
    private val activity: CameraActivity,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // A null value is accepted and does nothing. A value that is not a CameraStateBase
                // fails the cast.
                val state = p1 as CameraStateBase?
                state?.run {
                    // Inside run, javaClass is the class of the new state, so the log names the
                    // state that arrived.
                    Logger.instance.debug("state changed = ${javaClass.simpleName}")
                    when (state) {
                        // States are compared by identity with the shared CameraState objects. The
                        // three result and error types are matched by class, since they carry
                        // data.
                        CameraState.takePictureState -> {
                            activity.binding.videoButton.gone()
                            activity.binding.videoToast.invisible()
                            with(activity.cameraHelper) {
                                val callback = CameraStateObserver(activity, 1)
                                // With no open camera, or while a picture is already being taken,
                                // the request is ignored and only the buttons change.
                                if (cameraDevice != null && !isTakingPicture) {
                                    imageCallback = callback
                                    // Image callbacks arrive on the activity's background handler
                                    // and reach the action 1 observer stored as imageCallback.
                                    imageReader?.setOnImageAvailableListener(ImageAvailableListener(this), cameraActivity.backgroundHandler)
                                    try {
                                        // Copied to a local so the null check holds for the
                                        // capture call below.
                                        val session = captureSession
                                        if (session != null) {
                                            // Lock the focus before the still capture
                                            previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
                                            // Set before the request is queued, so captureState
                                            // already reads STATE_WAITING_LOCK when that request's
                                            // results come back.
                                            captureState = CaptureState.STATE_WAITING_LOCK
                                            previewRequestBuilder?.build()?.let {
                                                session.capture(it, captureCallback, cameraActivity.backgroundHandler)
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        // A failure is only logged, and the state stays at
                                        // takePictureState.
                                        Logger.instance.error(e)
                                    }
                                }
                            }
                        }
                        CameraState.previewCameraState -> {
                            with(activity.cameraHelper) {
                                // Cleared before closeCamera, so the camera is reopened for stills
                                // rather than video.
                                isVideoPreview = false
                                with(activity.binding) {
                                    videoCaptureProgress.gone()
                                    switchButton.visible()
                                    videoDescriptionText.gone()
                                    videoProgressTextLayout.gone()
                                    videoPreviewController.invisible()
                                    previewCapture.invisible()
                                    previewVideo.invisible()
                                    controller.visible()
                                    previewCamera.visible()
                                }
                                // Closed after the views are reset, so the next open follows the
                                // flag set above.
                                closeCamera()
                            }

                        }
                        CameraState.previewVideoState -> with(activity.cameraHelper) {
                            // Sets the video flag before closeCamera, and resets the counters to
                            // 00:00 of a 00:10 limit with the record button unselected.
                            isVideoPreview = true
                            with(activity.binding) {
                                flashButton.visible()
                                videoCaptureProgress.visible()
                                switchButton.visible()
                                videoToast.invisible()
                                videoDescriptionText.visible()
                                videoDescriptionText.setText(R.string.video_button_tap_start)
                                videoProgressTextLayout.visible()
                                videoTotalTime.text = " / 00:10"
                                videoCurrentTime.text = "00:00"
                                videoButton.isSelected = false
                                controller.visible()
                                previewCamera.visible()
                                previewVideo.invisible()
                                videoPreviewController.invisible()
                                captureButton.visible()
                                videoButton.visible()
                            }
                            closeCamera()
                        }
                        CameraState.loadingState -> {
                            activity.binding.progressLayout.visible()
                        }
                        CameraState.recordingState -> {
                            with(activity.binding) {
                                flashButton.gone()
                                videoCaptureProgress.visible()
                                switchButton.gone()
                            }
                            // Deleted first so the recorder starts from an empty file at the same
                            // path.
                            activity.viewModel.videoFile.delete()
                            with(activity.cameraHelper) {
                                val path = activity.viewModel.videoFile.path
                                val onFailed = CameraActivityCallback(activity, 0)
                                if (cameraDevice != null) {
                                    // Set before any camera call, so onRecordingFailed is stored
                                    // before a failure can report through it.
                                    recordingRequested = true
                                    onRecordingFailed = onFailed
                                    try {
                                        // The preview session is closed and cleared before a new
                                        // session that includes the recorder surface is built.
                                        captureSession?.close()
                                        captureSession = null
                                        setUpMediaRecorder(path, videoSize)
                                        val surfaceTexture = cameraActivity.binding.previewCamera.surfaceTexture
                                        // The preview buffer follows previewSize while the
                                        // recorder is set up with videoSize, so the two surfaces
                                        // can differ in size.
                                        surfaceTexture?.setDefaultBufferSize(previewSize.width, previewSize.height)
                                        val previewSurface = Surface(surfaceTexture)
                                        val recorderSurface = mediaRecorder?.surface
                                        // TEMPLATE_RECORD targets the preview and, when present,
                                        // the recorder surface; without a recorder surface, the
                                        // request targets only the preview.
                                        val builder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)?.apply {
                                            addTarget(previewSurface)
                                            if (recorderSurface != null) {
                                                addTarget(recorderSurface)
                                            }
                                        }
                                        // Stored so later requests in this session reuse the
                                        // record template.
                                        previewRequestBuilder = builder
                                        cameraDevice?.createCaptureSession(
                                            listOf(previewSurface, recorderSurface),
                                            CaptureSessionCallback(this, 1),
                                            cameraActivity.backgroundHandler
                                        )
                                    } catch (e: Throwable) {
                                        Logger.instance.error(e)
                                        // Posted, so it runs after this state has started its
                                        // progress timer below, which it cancels.
                                        cameraActivity.binding.root.post { onFailed() }
                                    }
                                }
                            }
                            // Runs even when the camera is closed or setup failed, so the UI
                            // always shows recording mode until onFailed posts.
                            activity.binding.videoButton.isSelected = true
                            activity.binding.toggleSwitch.let {
                                it.isEnabled = false
                            }
                            activity.binding.captureButton.invisible()
                            activity.binding.videoDescriptionText.setText(R.string.video_button_tap_end)
                            activity.binding.previewVideo.invisible()
                            activity.binding.videoPreviewController.invisible()

                            // 10f matches the 00:10 total shown in previewVideoState. The action 1
                            // activity callback receives the timer's outcome.
                            activity.showVideoProgress(10f, CameraActivityCallback(activity, 1))
                        }
                        CameraState.recordingStoppedState -> {
                            // Cancels the activity's running job, which stops the recording
                            // progress timer before the bar is reset to 0.
                            activity.job.cancel()
                            activity.binding.toggleSwitch.let {
                                it.isEnabled = true
                            }
                            activity.binding.captureButton.visible()
                            activity.binding.controller.gone()
                            activity.binding.videoPreviewController.visible()
                            activity.binding.videoDescriptionText.gone()
                            activity.binding.videoCaptureProgress.progress = 0
                            activity.binding.previewVideo.visible()
                            activity.binding.videoPauseButton.invisible()
                            activity.binding.videoPlayButton.visible()
                            activity.binding.previewCamera.gone()
                            activity.binding.progressLayout.visible()
                            val viewModel = activity.viewModel
                            // Watches the saved video's path, so the view model can react once the
                            // file is written.
                            VideoFileObserver(viewModel, viewModel.videoFile.absolutePath).startWatching()
                            with(activity.cameraHelper) {
                                // The recorder is stopped and reset only if recording actually
                                // started. Otherwise, only the UI changes.
                                if (isRecordingVideo) {
                                    mediaRecorder?.let {
                                        it.stop()
                                        it.reset()
                                    }
                                    currentVideoPath = null
                                    isRecordingVideo = false
                                    recordingRequested = false
                                }
                            }
                        }
                        // Reached from fileChangedState through stopPlayback. It stops the video,
                        // cancels the progress job and resets the bar to 0.
                        CameraState.playbackStoppedState -> {
                            activity.binding.videoPlayButton.visible()
                            activity.binding.videoPlayButton.blink(500L)
                            activity.binding.videoPauseButton.invisible()
                            activity.binding.previewVideo.stopPlayback()
                            activity.job.cancel()
                            activity.binding.videoCaptureProgress.progress = 0
                        }
                        // Entered after a recording stops or playback is stopped, so the same file
                        // is loaded and played from the start.
                        CameraState.fileChangedState -> {
                            activity.binding.videoCaptureProgress.visible()
                            activity.binding.progressLayout.invisible()
                            activity.binding.videoPlayButton.invisible()
                            activity.binding.videoPauseButton.visible()
                            activity.binding.videoPauseButton.blink(500L)
                            activity.binding.previewVideo.setVideoURI(Uri.parse(activity.viewModel.videoFile.absolutePath))
                            activity.binding.previewVideo.requestFocus()
                            val metaRetriever = MediaMetadataRetriever()
                            metaRetriever.setDataSource(activity, Uri.fromFile(activity.viewModel.videoFile))
                            // The duration is in milliseconds and falls back to 0 when the
                            // metadata is missing. For example, 7500 gives 7.5 seconds below.
                            val duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                            // Released right after the single read, since the retriever is not
                            // needed again.
                            metaRetriever.release()
                            // Completion goes to the action 0 listener on the activity.
                            activity.binding.previewVideo.setOnCompletionListener(VideoCompletionListener(activity, 0))

                            // The progress bar runs for the clip's length in seconds. A missing
                            // duration gives a 0-second run.
                            activity.showVideoProgress(duration / 1000f, OnValueChanged(0))
                            activity.binding.previewVideo.start()
                        }
                        is ErrorState -> {
                            // Any error shows a generic message and closes the screen without
                            // setting a result.
                            AbstractAppHelper.showToastResId(R.string.error_unknown_message, activity)
                            activity.finish()
                        }
                        is PhotoTaken -> {
                            val photo = state.bitmap
                            // The capture button is disabled while the photo is shown, then
                            // enabled again once the views are set.
                            activity.binding.captureButton.isEnabled = false
                            activity.binding.previewCapture.setImageBitmap(photo)
                            activity.binding.videoButton.visible()
                            activity.binding.toggleSwitch.visible()
                            activity.binding.captureButton.isEnabled = true
                            activity.binding.toggleSwitch.let {
                                it.isEnabled = true
                            }
                            activity.binding.flashButton.gone()
                            activity.binding.switchButton.gone()
                            activity.binding.videoPreviewController.visible()
                            activity.binding.previewCapture.visible()
                            activity.binding.videoPauseButton.invisible()
                            activity.binding.videoPlayButton.invisible()
                            activity.binding.controller.gone()
                            activity.binding.previewCamera.gone()
                        }
                        is PhotoReady -> {
                            // The image path goes under capture_file_path; the video result uses
                            // video_file_path instead.
                            val data = Intent()
                            data.putExtra("capture_type", "image")
                            data.putExtra("capture_file_path", state.file.absolutePath)
                            activity.setResult(Activity.RESULT_OK, data)
                            activity.finish()
                        }
                    }
                }
            }
            1 -> {
                val image = p1 as Image
                val viewModel = activity.viewModel
                // Saving runs in the view model's main-dispatcher scope. Action 2 on the activity
                // callback follows once the block completes.
                viewModel.launch(block = SavePhotoUseCaseBlock(viewModel, image, CameraActivityCallback(activity, 2)))
            }
            2 -> {
                // A null file leaves the screen open with no result.
                val file = p1 as File?
                file?.run {
                    val data = Intent()
                    data.putExtra("capture_type", "video")
                    data.putExtra("video_file_path", file.absolutePath)
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                }
            }
            else -> {
                // p1 must be a Boolean here, or the cast throws. The visibility change is then
                // posted to the UI thread.
                val booleanValue = p1 as Boolean
                activity.runOnUiThread(VisibilityRunnable(booleanValue, 0, activity))
            }
        }
    }
}
