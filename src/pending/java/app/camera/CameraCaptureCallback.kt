/*
 * Drives a still-picture capture from camera capture results, using the state, request builder and
 * session it shares with the ConfigState controller. With mode 0 it runs the capture state
 * machine: waiting for focus lock, optionally running an auto-exposure precapture sequence, then
 * calling ConfigState.captureStillPicture. Any other mode cancels the focus trigger, submits that
 * request once, sets the state back to preview and restarts the repeating preview request. Results
 * are delivered on the activity's background handler.
 */
package app.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import app.camera.CameraState.STATE_PICTURE_TAKEN
import app.camera.CameraState.STATE_PREVIEW
import app.camera.CameraState.STATE_WAITING_LOCK
import app.camera.CameraState.STATE_WAITING_NON_PRECAPTURE
import app.camera.CameraState.STATE_WAITING_PRECAPTURE
import logging.Logger

class CameraCaptureCallback(
        val controller: ConfigState,
        val mode: Int
) : CameraCaptureSession.CaptureCallback() {

    override fun onCaptureProgressed(
            session: CameraCaptureSession,
            request: CaptureRequest,
            partialResult: CaptureResult
    ) = when (mode) {
        // Mode 0 acts only on completed results, never on partial ones.
        0 -> Unit
        else -> super.onCaptureProgressed(session, request, partialResult)
    }

    override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult
    ) {
        when (mode) {
            0 -> {
                // prevState holds the last state seen here, so a transition is logged once rather
                // than on every frame.
                if (controller.state != controller.prevState) {
                    Logger.tree.debug("onCaptureCompleted")
                    controller.prevState = controller.state
                    Logger.tree.debug("state changed = ${controller.prevState}")
                }

                when (controller.state) {
                    STATE_WAITING_LOCK -> {
                        val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                        // A device that reports no AF state is captured at once, without changing
                        // the state first.
                        if (afState == null) {
                            ConfigState.captureStillPicture(controller)
                        } else if (
                                afState == CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED
                                || afState == CameraMetadata.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
                                || afState == CameraMetadata.CONTROL_AF_STATE_INACTIVE
                        ) {
                            val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                            // AE converged or not reported means exposure is ready; the state
                            // becomes STATE_PICTURE_TAKEN before the capture so that later results
                            // fall through to the else branch and do not trigger a second capture.
                            if (aeState == null
                                    || aeState == CameraMetadata.CONTROL_AE_STATE_CONVERGED) {
                                controller.state = STATE_PICTURE_TAKEN
                                ConfigState.captureStillPicture(controller)
                            } else {
                                try {
                                    // Otherwise a precapture metering sequence is started. The
                                    // state is set before the request is submitted, so that
                                    // results from it are read under STATE_WAITING_PRECAPTURE.
                                    controller.requestBuilder?.set(
                                            CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                                            CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START
                                    )
                                    controller.state = STATE_WAITING_PRECAPTURE
                                    controller.requestBuilder?.build()?.apply {
                                        controller.captureSession?.capture(
                                                this,
                                                controller.captureCallback,
                                                controller.activity.backgroundHandler
                                        )
                                    }
                                } catch (ex: CameraAccessException) {
                                    Logger.tree.error(ex)
                                }
                            }
                        } else {
                            // Any other AF state, such as a scan in progress, waits for a later
                            // result.
                        }
                    }
                    STATE_WAITING_PRECAPTURE -> {
                        // Move on once the precapture sequence has started or AE is not reported.
                        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                        if (aeState == null
                                || aeState == CameraMetadata.CONTROL_AE_STATE_PRECAPTURE
                                || aeState == CameraMetadata.CONTROL_AE_STATE_FLASH_REQUIRED) {
                            // The next results are then watched until the precapture sequence
                            // ends.
                            controller.state = STATE_WAITING_NON_PRECAPTURE
                        }
                    }
                    STATE_WAITING_NON_PRECAPTURE -> {
                        // Capture once the precapture sequence has finished.
                        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                        // Any AE state other than PRECAPTURE, such as CONVERGED or FLASH_REQUIRED,
                        // counts as finished.
                        if (aeState == null
                                || aeState != CameraMetadata.CONTROL_AE_STATE_PRECAPTURE) {
                            controller.state = STATE_PICTURE_TAKEN
                            ConfigState.captureStillPicture(controller)
                        }
                    }
                    else -> Unit
                }

            }
            else -> {
                // Any mode other than 0 releases the focus lock and resumes preview.
                val activity = controller.activity
                val captureCallback = controller.captureCallback
                try {
                    controller.requestBuilder?.set(
                            CaptureRequest.CONTROL_AF_TRIGGER,
                            CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
                    )
                    controller.requestBuilder?.set(
                            CaptureRequest.CONTROL_AE_MODE,
                            CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH
                    )
                    // The cancel trigger goes out as a single capture before the preview resumes.
                    controller.requestBuilder?.build()?.let {
                        controller.captureSession?.capture(
                                it,
                                captureCallback,
                                activity.backgroundHandler
                        )
                    }
                    // The state is reset before the repeating request is restarted, so if
                    // setRepeatingRequest throws, the state has already moved back to preview.
                    controller.state = STATE_PREVIEW
                    controller.previewRequest?.let {
                        controller.captureSession?.setRepeatingRequest(
                                it, captureCallback,
                                activity.backgroundHandler
                        )
                    }
                } catch (ex: CameraAccessException) {
                    // Any failure here, including one that is not a camera access error, is only
                    // logged as a warning and is not rethrown.
                    Logger.tree.warning(ex)
                } catch (e: Throwable) {
                    Logger.tree.warning(e)
                }
            }
        }
    }
}
