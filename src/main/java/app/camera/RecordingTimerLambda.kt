/*
 * Updates the progress bar and a 00:SS label about every 30 ms from wall-clock time. onFinished is
 * called when whole elapsed seconds reach durationSeconds; at 15 seconds, 14999 ms still reads 14.
 */
package app.camera

import com.bratetra.alrovio.ui.camera.CameraActivity
import kotlinx.coroutines.delay

class RecordingTimerLambda(val activity: CameraActivity, val durationSeconds: Float, val onFinished: () -> Any?) {
    suspend fun run() {
        val startTime = System.currentTimeMillis()
        delay(30)
        // The loop has no exit; it ends when its coroutine is cancelled, which delay observes.
        while (true) {
            val currentTime = System.currentTimeMillis()
            val elapsedTime = currentTime - startTime
            activity.binding.videoCaptureProgress.setProgress(elapsedTime.toInt())
            val seconds = (elapsedTime / 1000).toInt()
            activity.binding.videoProgressText.text = String.format("00:%02d", seconds)
            if (seconds.toFloat() >= this.durationSeconds) {
                onFinished()
            }
            delay(30)
        }
    }
}
