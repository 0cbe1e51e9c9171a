/*
 * Handles the camera screen's button clicks, with the action chosen by the type given at
 * construction. Most actions read the view model's stateLiveData and move it on only from
 * particular states. These are photo retake and confirm, shutter, camera switch, flash, close and
 * the record toggle. Type 0 and any unlisted type both stop playback.
 */
package app.camera

import android.view.View
import android.widget.Checkable
import com.bratetra.alrovio.ui.camera.CameraActivity
import executors.ViewUtils
import java.io.File
import java.util.Date
import kotlinx.coroutines.launch

class CameraClickListener(val activity: CameraActivity, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.viewModel.stopPlayback()
            }
            1 -> {
                with(activity.viewModel) {
                    val previewCameraState = CameraState.previewCameraState
                    val previewVideoState = CameraState.previewVideoState
                    stateLiveData.value.let {
                        val recordingFinishedState = CameraState.playbackStoppedState
                        // recordingFinishedState holds playbackStoppedState, so both stopped
                        // states go straight to the video preview.
                        if (it != recordingFinishedState && it != CameraState.recordingStoppedState) {
                            when (it) {
                                is BitmapResult -> {
                                    // The taken photo is deleted and photoFile renamed in the same
                                    // folder to the current milliseconds plus .jpg, so the next
                                    // shot gets a new path.
                                    photoFile.delete()
                                    photoFile = File(photoFile.parentFile, Date().time.toString() + ".jpg")
                                    stateLiveData.setValue(previewCameraState)
                                }
                                CameraState.fileChangedState -> {
                                    // setValue notifies active observers at once, so they see
                                    // recordingStopped before previewVideo.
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
                        // From a stopped state the upload starts: loading is shown first, then
                        // doPostPhoto runs in a coroutine launched on the view model.
                        if (it == CameraState.playbackStoppedState || it == CameraState.recordingStoppedState) {
                            stateLiveData.setValue(CameraState.loadingState)
                            launch { doPostPhoto() }
                        } else if (it == CameraState.fileChangedState) {
                            // A changed file passes through recordingStopped before loading, as in
                            // type 1.
                            stateLiveData.setValue(CameraState.recordingStoppedState)
                            stateLiveData.setValue(CameraState.loadingState)
                            launch { doPostPhoto() }
                        } else if (it is BitmapResult) {
                            stateLiveData.setValue(FileResult(photoFile))
                        }
                    }
                }
            }
            3 -> {
                with(activity.viewModel) {
                    val takingPictureState = CameraState.takePictureState
                    stateLiveData.value.let {
                        // The shutter acts only in the camera preview state.
                        if (it == CameraState.previewCameraState) {
                            stateLiveData.setValue(takingPictureState)
                        }
                    }
                }
            }
            4 -> {
                // Closing first, then flipping frontFacing, then reopening switches cameras.
                activity.cameraHelper.closeCamera()
                activity.cameraHelper.frontFacing = !activity.cameraHelper.frontFacing
                activity.openCameraWhenReady()
            }
            5 -> activity.cameraHelper.flashEnabled = !(activity.binding.flashButton as Checkable).isChecked
            6 -> {
                activity.finish()
            }
            7 -> {
                // Toggles are ignored while paused, and the button stays disabled for 1000 ms so a
                // quick second tap cannot toggle again.
                if (!activity.cameraHelper.paused) {
                    activity.viewModel.toggleRecording()
                    val button = activity.binding.videoButtonImage
                    button.isEnabled = false
                    button.postDelayed({ button.isEnabled = true }, 1000L)
                }
            }
            else -> {
                activity.viewModel.stopPlayback()
            }
        }
    }
}
