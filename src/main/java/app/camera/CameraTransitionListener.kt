package app.camera

import androidx.constraintlayout.motion.widget.MotionLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.camera.CameraActivity

/**
 * The camera screen's photo/video switch: when the controller's transition ends on the camera
 * preview the screen goes to photo preview, on the video preview to video preview (the mapping of
 * the camera mode tab's listener). Any other end state leaves the state as it is.
 */
class CameraTransitionListener(val activity: CameraActivity) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        when (currentId) {
            R.id.preview_camera -> activity.viewModel.stateLiveData.value = CameraState.previewCameraState
            R.id.preview_video -> activity.viewModel.stateLiveData.value = CameraState.previewVideoState
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
