/*
 * Handles camera2 capture session setup for the shared CameraController, with mode 0 for photo
 * preview and any other mode for video. Once setup is done, the session is stored and the preview
 * request is updated with false or true by mode. The video path also sets videoMode, posts a
 * DispatchRunnable to the UI thread and clears paused. A failed setup is only logged in mode 0,
 * while video mode also fires lastVideoState.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import logging.Logger
import app.tasks2.DispatchRunnable

class CameraSessionCallback(private val helper: CameraController, private val mode: Int) : CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) {
        when (mode) {
            0 -> {
                with(helper) {
                    // The device may have been cleared by onDisconnected or onError in the
                    // meantime; then the session is dropped and not stored.
                    if (cameraDevice == null) return

                    // When the session is ready, we start displaying the preview.
                    this.cameraCaptureSession = session
                    updatePreviewRequest(false)
                }
            }
            else -> {
                with(helper) {
                    if (cameraDevice == null) return

                    // When the session is ready, we start displaying the preview.
                    this.cameraCaptureSession = session
                    updatePreviewRequest(true)
                    videoMode = true
                    activity.runOnUiThread(DispatchRunnable(helper, 15))
                    paused = false
                }
            }
        }
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        when (mode) {
            0 -> Logger.instance.warn("CameraCaptureSession onConfigureFailed")
            else -> {
                Logger.instance.info("camera configure for video recording failed")
                helper.lastVideoState?.invoke()
            }
        }
    }
}
