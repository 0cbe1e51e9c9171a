/*
 * Runs one camera-screen action chosen by the type given at construction. Types 0 to 3 act on the
 * activity and return Unit, type 4 returns the presenter, and any other type returns a freshly
 * inflated binding.
 */
package app.camera

import app.util.AbstractAppHelper
import app.binding.CameraVideoBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.camera.CameraActivity
import androidx.databinding.DataBindingUtil

class CameraAction(val activity: CameraActivity, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            // Stops a recording in order: cancel the job, re-enable pause, reset progress, close
            // the camera, then post the video-preview state. postValue also works off the main
            // thread.
            0 -> {
                activity.job.cancel()
                activity.binding.videoPauseButton.isEnabled = true
                activity.binding.videoCaptureProgress.setProgress(0)
                activity.cameraHelper.closeCamera()
                activity.viewModel.stateLiveData.postValue(CameraState.previewVideoState)
            }
            1 -> activity.viewModel.toggleRecording()
            2 -> activity.cameraHelper.released = false
            3 -> {
                AbstractAppHelper.showToastResId(R.string.error_unknown_message, activity)
                activity.finish()
            }
            4 -> return activity.presenter
            else -> {
                // Sets the camera layout as the activity's content and returns its binding.
                return DataBindingUtil.setContentView(activity, R.layout.activity_camera) as CameraVideoBinding
            }
        }
        return Unit
    }
}
