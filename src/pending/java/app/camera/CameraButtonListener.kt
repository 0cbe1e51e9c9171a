/*
 * Handles clicks for the camera screen's buttons, with one listener per button chosen by mode.
 * Modes 1 to 3 read the view model's current CameraState to start or restart recording, discard or
 * accept a photo, hand off to a background ViewModelTask, or switch from photo to video preview,
 * and they ignore any state they don't handle. The other modes flip the camera or the flash,
 * finish the activity, toggle recording or fire the shutter.
 */
package app.camera

import android.view.View
import com.bratetra.alrovio.ui.camera.CameraActivity
import java.io.File
import java.util.Date
import kotlinx.coroutines.launch
import tasks.ViewModelTask
import util.disableForMillis

class CameraButtonListener(private val activity: CameraActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.viewModel.onShutter()
            }
            1 -> {
                val viewModel = activity.viewModel
                val state = viewModel.state
                when (state.value) {
                    CameraState.recordingPrepared, CameraState.recordingStopped -> state.value = CameraState.videoRecording
                    CameraState.recording -> {
                        // Two assignments in a row, so anything reacting to each value sees the
                        // stop before the new recording state.
                        state.value = CameraState.recordingStopped
                        state.value = CameraState.videoRecording
                    }
                    is BitmapResult -> {
                        // Drop the taken photo and prepare a fresh file for the next shot
                        viewModel.photoFile.delete()
                        // The name is the current time in milliseconds, so a new shot gets a
                        // different name as long as clicks are at least 1 ms apart.
                        viewModel.photoFile = File(viewModel.outputDirectory, "${Date().time}.jpg")
                        state.value = CameraState.photoPreview
                    }
                    CameraState.photoPreview, is FileResult, CameraState.videoPreview, is VideoResult,
                    CameraState.processing, CameraState.videoRecording, CameraState.idle, null -> Unit
                }
            }
            2 -> {
                val viewModel = activity.viewModel
                val state = viewModel.state
                when (state.value) {
                    CameraState.recordingPrepared, CameraState.recordingStopped -> {
                        // Switching to processing before the task starts means a second click
                        // lands in the else branch and does not launch the task again.
                        state.value = CameraState.processing
                        viewModel.launch(block = ViewModelTask(viewModel, null, 9))
                    }
                    CameraState.recording -> {
                        state.value = CameraState.recordingStopped
                        state.value = CameraState.processing
                        viewModel.launch(block = ViewModelTask(viewModel, null, 9))
                    }
                    is BitmapResult -> state.value = FileResult(viewModel.photoFile)
                    else -> Unit
                }
            }
            3 -> {
                val state = activity.viewModel.state
                when (state.value) {
                    CameraState.photoPreview -> state.value = CameraState.videoPreview
                    is BitmapResult, is FileResult, CameraState.videoPreview, is VideoResult,
                    CameraState.processing, CameraState.recording, CameraState.recordingPrepared,
                    CameraState.videoRecording, CameraState.idle, CameraState.recordingStopped, null -> Unit
                }
            }
            4 -> {
                with(activity) {
                    // The camera is closed before the facing flag flips, so the next open uses the
                    // new value.
                    cameraHelper.closeCamera()
                    cameraHelper.isFrontFacing = !cameraHelper.isFrontFacing
                    openCameraWhenAvailable()
                }
            }
            5 -> {
                // Flash is set to the opposite of the switch's isChecked, as read when the click
                // is handled.
                activity.cameraHelper.isFlashEnabled = !activity.binding.toggleSwitch.isChecked
            }
            6 -> {
                activity.finish()
            }
            7 -> {
                // Clicks are ignored while paused; CameraSessionCallback clears paused once a
                // video session is configured.
                if (!activity.cameraHelper.paused) {
                    activity.viewModel.toggleRecording()
                    // Disabling the button for 1000 ms keeps a quick double tap from toggling
                    // twice.
                    activity.binding.videoButton.disableForMillis(1000L)
                }
            }
            else -> {
                activity.viewModel.onShutter()
            }
        }
    }
}
