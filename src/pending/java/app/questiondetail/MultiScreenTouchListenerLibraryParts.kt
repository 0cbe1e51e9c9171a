package app.questiondetail

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.os.SystemClock
import android.view.MotionEvent
import app.binding.BalloonItemBinding
import com.google.android.material.search.SearchView
import com.bratetra.alrovio.ui.camera.CameraActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.search.SearchForm
import gestures.TapGestureState
import fragments.showKeyboard
import executors.gone
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.isVisible
import executors.visible
import logging.ErrorReporter
import attachment.AttachmentHelper
import numbers.clamp

// Library parts of MultiScreenTouchListener (R8 merge): the kinds that no own file passes under this name (question detail, search view, balloon, Compose tap gesture, camera, search form), moved as they stood. Stays out of the build.
class MultiScreenTouchListenerLibraryParts(private val instance: Any, private val which: Int) : View.OnTouchListener {
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    when (which) {
        0-> {
          val fragment = instance as QuestionDetailFragment
          if (event.action == MotionEvent.ACTION_DOWN) {
              v.performClick()
              // Returning true consumes the press while input is blocked, so the comment field
              // gets no focus or cursor from it.
              if (fragment.isInputBlocked()) {
                  return true
              }
              AttachmentHelper.onCommentTouched(fragment)
              // Close the open attachment panel and bring the keyboard back for the comment.
              if (fragment.binding.attachmentContainer.isVisible()) {
                  fragment.binding.attachmentContainer.gone()
                  fragment.binding.showAttachmentButton.visible()
                  fragment.binding.showKeyboardButton.invisible()
                  fragment.showKeyboard(fragment.binding.commentEditText)
                  return true
              }
          }
          return false
      }
          
        2->{
          val searchView = instance as SearchView
          if (searchView.g()) {
              searchView.x.clearFocus()
          }
          return false
      }
          
        // The touch is handed on to balloonLayout, and its result decides whether the event counts
        // as consumed.
        3-> return (instance as BalloonItemBinding).balloonLayout.onTouchEvent(event)
        
        5->{
          val tapGestureState = instance as TapGestureState
          if (event.action == MotionEvent.ACTION_UP) {
              // A tap more than 300 ms after the previous one starts a new sequence.
              if ((SystemClock.uptimeMillis() - tapGestureState.lastTapTime).let { it < 0 || it > 300L }) {
                  tapGestureState.isConsecutiveTap = false
              }
              // onTap runs before isConsecutiveTap is set to true, so it sees false for the first
              // tap of a sequence and true for later ones.
              tapGestureState.onTap()
              tapGestureState.isConsecutiveTap = true
              // The time is read again after onTap, so the 300 ms window starts when onTap
              // returns.
              tapGestureState.lastTapTime = SystemClock.uptimeMillis()
          }
          return false
      }
        6-> {
            val cameraActivity = instance as CameraActivity
            if (event.action == MotionEvent.ACTION_DOWN) {
                val cameraHelper = cameraActivity.cameraHelper
                val x = event.x
                val y = event.y
                val width = cameraActivity.binding.preview.width
                val height = cameraActivity.binding.preview.height
                val activity = cameraHelper.activity
                val captureCallback = cameraHelper.captureCallback
                // Without an open session and device there is nothing to meter, so the touch is
                // ignored.
                if (cameraHelper.captureSession != null && cameraHelper.cameraDevice != null) {
                    val requestBuilder = cameraHelper.requestBuilder
                    if (requestBuilder != null) {
                        try {
                            val activeArray: Rect? = cameraHelper.characteristics?.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
                            if (activeArray != null) {
                                // Map the touched point onto the sensor and meter a 200px square there.
                                val right = activeArray.right
                                val bottom = activeArray.bottom
                                // The touched point is scaled to the array first and the square is
                                // centred on it. For a touch at x=540 on a 1080px preview with a
                                // 4000px-wide array, this gives 540*4000/1080 - 100 = 1900.
                                val left = clamp(x.toInt() * right / width - 100, 0, right - 200)
                                val top = clamp(y.toInt() * bottom / height - 100, 0, bottom - 200)
                                // Clamping keeps the whole square inside the active array.
                                val focusArea = MeteringRectangle(Rect(left, top, left + 200, top + 200), 500)
                                requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(focusArea))
                                requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, arrayOf(focusArea))
                                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 1)
                                // The regions go into the repeating request first so that they
                                // stay active after the one-shot trigger below.
                                cameraHelper.captureSession?.setRepeatingRequest(requestBuilder.build(), captureCallback, activity.backgroundHandler)
                                requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 1)
                                requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1)
                                // The AF and precapture triggers are set back to idle after the
                                // capture, so later builds from requestBuilder do not carry them.
                                cameraHelper.captureSession?.capture(requestBuilder.build(), captureCallback, activity.backgroundHandler)
                                requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 0)
                                requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 0)
                            }
                        } catch (e: Throwable) {
                            ErrorReporter.report(e)
                        }
                    }
                }
            }
            return false
        }
        7-> return SearchForm.handleCloseTouch(instance as SearchForm,event)
        else -> return false
        
    }
}
