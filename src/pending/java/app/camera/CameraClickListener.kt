package app.camera

import android.view.View
import com.bratetra.alrovio.ui.camera.CameraActivity
import executors.ViewUtils
import java.io.File
import java.util.Date
import kotlinx.coroutines.launch

/**
 * One listener class covers several camera controls, picked by type; any type above 7 behaves like
 * type 0 and triggers the shutter.
 */
class CameraClickListener(val activity: CameraActivity, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.viewModel.onShutterClick()
            }
            1 -> {
                with(activity.viewModel) {
                    val previewCameraState = CameraState.previewCameraState
                    val previewVideoState = CameraState.previewVideoState
                    stateLiveData.value.let {
                        val recordingFinishedState = CameraState.recordingFinishedState
                        // A finished or stopped recording goes straight back to video preview;
                        // other states are handled case by case below.
                        if (it != recordingFinishedState && it != CameraState.recordingStoppedState) {
                            when (it) {
                                is PhotoTaken -> {
                                    photoFile.delete()
                                    // The old photo is deleted and a fresh file name is made from
                                    // the current time in milliseconds, so a retake never reuses
                                    // the discarded file.
                                    photoFile = File(photoDirectory, Date().time.toString() + ".jpg")
                                    stateLiveData.setValue(previewCameraState)
                                }
                                CameraState.fileChangedState -> {
                                    // recordingStopped is posted before previewVideo so observers
                                    // see the stop before the preview returns.
                                    stateLiveData.setValue(CameraState.recordingStoppedState)
                                    stateLiveData.setValue(previewVideoState)
                                }
                                else -> { }
                            }
                        } else {
                            stateLiveData.setValue(previewVideoState)
                        }
                    }
                }
            }
            2 -> {
                with(activity.viewModel) {
                    stateLiveData.value.let {
                        if (it == CameraState.recordingFinishedState || it == CameraState.recordingStoppedState) {
                            stateLiveData.setValue(CameraState.processingState)
                            launch { doPostPhoto() }
                        } else if (it == CameraState.fileChangedState) {
                            // A changed file is first marked as stopped, which makes this path
                            // match the finished/stopped branch before processing starts.
                            stateLiveData.setValue(CameraState.recordingStoppedState)
                            stateLiveData.setValue(CameraState.processingState)
                            launch { doPostPhoto() }
                        } else if (it is PhotoTaken) {
                            // A taken photo is handed on as PhotoReady with the current photo
                            // file; other states ignore the tap.
                            stateLiveData.setValue(PhotoReady(photoFile))
                        }
                    }
                }
            }
            3 -> {
                with(activity.viewModel) {
                    val takingPictureState = CameraState.takingPictureState
                    stateLiveData.value.let {
                        // A picture is only taken from camera preview; a tap in any other state
                        // does nothing.
                        if (it == CameraState.previewCameraState) {
                            stateLiveData.setValue(takingPictureState)
                        }
                    }
                }
            }
            4 -> {
                // The open camera is closed before the lens flag flips, then reopened with the
                // other lens.
                activity.cameraHelper.closeCamera()
                activity.cameraHelper.isFrontCamera = !activity.cameraHelper.isFrontCamera
                activity.openCameraWhenReady()
            }
            5 -> activity.cameraHelper.isFlashOn = !activity.binding.flashButton.isChecked
            6 -> {
                activity.finish()
            }
            7 -> {
                // Taps are ignored while the helper is processing, and the button is disabled for
                // 1000 ms after a toggle.
                if (!activity.cameraHelper.isProcessing) {
                    activity.viewModel.toggleRecording()
                    ViewUtils.disableTemporarily(activity.binding.videoButton, 1000L)
                }
            }
            else -> {
                activity.viewModel.onShutterClick()
            }
        }
    }
}
