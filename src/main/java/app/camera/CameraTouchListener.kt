/*
 * Handles touches for several screens, chosen by type, with target cast to the object that type
 * expects. Type 0 turns a tap on the camera preview into a Camera2 focus and exposure region. It
 * updates the repeating preview request, fires one capture with the autofocus and precapture
 * triggers, then resets the triggers on the shared builder. Type 4 serves the question detail
 * comment area. The other types pass the event to a binding's root view.
 */
package app.camera

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import app.util.AbstractAppHelper
import databinding.RowBookmarkBinding
import com.bratetra.alrovio.ui.camera.CameraActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import executors.ViewUtils
import com.bratetra.alrovio.kotlin.toAdjustResize
import logging.Logger

class CameraTouchListener(val target: Any, val type: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (type) {
            0 -> {
                val activity = target as CameraActivity
                // Only the press starts metering, and only when a capture session, device and
                // preview builder all exist.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val cameraHelper = activity.cameraHelper
                    val x = event.x
                    val y = event.y
                    val width = activity.binding.previewCamera.width
                    val height = activity.binding.previewCamera.height
                    val helperActivity = cameraHelper.activity
                    val captureCallback = cameraHelper.sessionCallback
                    if (cameraHelper.cameraCaptureSession != null && cameraHelper.cameraDevice != null) {
                        val requestBuilder = cameraHelper.previewRequestBuilder
                        if (requestBuilder != null) {
                            // Any failure, including a zero-size preview making the integer
                            // division throw, is logged and the touch stays unconsumed.
                            try {
                                val rect = cameraHelper.characteristics?.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
                                if (rect != null) {
                                    val right = rect.right
                                    val bottom = rect.bottom
                                    // Map the touched point onto the sensor's active array
                                    val left = (x.toInt() * right / width - 100).coerceIn(0, right - 200)
                                    // Example: x = 540 on a 1080-wide preview with right = 4000
                                    // gives 2160000 / 1080 - 100 = 1900, so the square centres on
                                    // 2000; near an edge it is moved back inside the array.
                                    val top = (y.toInt() * bottom / height - 100).coerceIn(0, bottom - 200)
                                    // The metering area is a 200-pixel square around the mapped
                                    // point, weighted 500 on Camera2's 0–1000 scale.
                                    val rectangle = MeteringRectangle(Rect(left, top, left + 200, top + 200), 500)
                                    // One square serves as both the autofocus and auto-exposure
                                    // region. AF_MODE_AUTO makes focus follow the trigger instead
                                    // of running continuously.
                                    requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(rectangle))
                                    requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, arrayOf(rectangle))
                                    requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
                                    // The repeating request gets the regions first, so the
                                    // one-shot capture that follows meters the same area.
                                    cameraHelper.cameraCaptureSession?.setRepeatingRequest(requestBuilder.build(), captureCallback, helperActivity.backgroundHandler)
                                    // START goes out only in a single capture. In the repeating
                                    // request it would restart the scan every frame.
                                    requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
                                    requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
                                    cameraHelper.cameraCaptureSession?.capture(requestBuilder.build(), captureCallback, helperActivity.backgroundHandler)
                                    // The builder is shared through cameraHelper, so the triggers
                                    // return to IDLE before any later request is built from it.
                                    requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
                                    requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE)
                                }
                            } catch (e: Throwable) {
                                Logger.instance.error(e)
                            }
                        }
                    }
                }
                // Returning false lets the view's own touch handling still run.
                return false
            }
            4 -> {
                val fragment = target as QuestionDetailFragment
                // Only ACTION_DOWN is handled; other actions reach the final return false.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    v.performClick()
                    // While the voice recorder is shown the touch goes to it and is consumed, after
                    // performClick has already run.
                    if (fragment.tryClickRecordingButton()) return true
                    fragment.toAdjustResize()
                    with (fragment) {
                        // With the attachment panel open, a tap closes it, shows the attachment
                        // button, hides the keyboard button and opens the keyboard on the comment
                        // field, consuming the touch.
                        if (ViewUtils.isVisible(binding.attachmentContainer)) {
                            ViewUtils.gone(binding.attachmentContainer)
                            ViewUtils.visible(binding.showAttachmentButton)
                            ViewUtils.makeInvisible(binding.showKeyboardButton)
                            AbstractAppHelper.showSoftKeyboard(fragment.requireContext(), binding.commentEditText)
                            return true
                        }
                    }
                }
            }
            7 -> {
                // The bookmark row's correction list hands its touches to the row.
                val binding = target as RowBookmarkBinding
                // No performClick is made here, unlike the default branch.
                return binding.root.onTouchEvent(event)
            }
            else -> {
                // The click is performed first, then the binding's root decides whether the touch
                // is consumed.
                val holder = target as ViewDataBinding
                v.performClick()
                return holder.root.onTouchEvent(event)
            }
        }
        return false
    }
}
