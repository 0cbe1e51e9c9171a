/*
 * Updates the recording progress bar and time label from wall-clock time, checking about every 30
 * ms until its coroutine is cancelled.
 */
package app.camera

import com.bratetra.alrovio.ui.camera.CameraActivity
import kotlinx.coroutines.delay

class RecordingTimer(
    private val activity: CameraActivity,
    private val limitSeconds: Float,
    private val onLimitReached: () -> Unit
) {
    suspend fun run() {
        val startTime = System.currentTimeMillis()
        delay(30)
        while (true) {
            val elapsed = System.currentTimeMillis() - startTime
            activity.binding.videoCaptureProgress.progress = elapsed.toInt()
            // Integer division truncates, so 1999 ms counts as 1 second.
            val elapsedSeconds = (elapsed / 1000).toInt()
            // The minutes stay fixed at 00, so 75 seconds shows as 00:75.
            activity.binding.videoProgressText.text = "00:%02d".format(elapsedSeconds)
            if (elapsedSeconds >= limitSeconds) onLimitReached()
            delay(30)
        }
    }
}
