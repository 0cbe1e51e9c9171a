/*
 * Runs one camera-screen action chosen by the integer mode fixed at construction, so each instance
 * works as a no-argument callback: stop recording and return to video preview, toggle recording,
 * clear the released flag, report an error and finish, fetch the presenter, or inflate the layout.
 */
package app.camera

import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.camera.CameraActivity
import app.binding.CameraVideoBinding
import androidx.databinding.DataBindingUtil

class CameraActionFunction(private val activity: CameraActivity, private val mode: Int) :
    () -> Any {
    /**
     * The result is Any because the branches yield different things: the presenter for mode 4, the
     * new binding for the fallback, and whatever the other calls return.
     */
    override operator fun invoke(): Any = when (mode) {
        0 -> {
            activity.job.cancel()
            activity.binding.videoPauseButton.isEnabled = true
            activity.binding.videoCaptureProgress.progress = 0
            with(activity) {
                cameraHelper.closeCamera()
                viewModel.stateLiveData.postValue(CameraState.previewVideoState)
            }
        }
        1 -> activity.viewModel.toggleRecording()
        2 -> {
            activity.cameraHelper.released = false
        }
        3 -> {
            AbstractAppHelper.showToast(R.string.error_unknown_message, activity)
            activity.finish()
        }
        4 -> activity.presenter
        else -> DataBindingUtil.setContentView<CameraVideoBinding>(activity, R.layout.activity_camera)
    }
}
