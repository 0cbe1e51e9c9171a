/*
 * Drives a Camera2 camera for an activity: a repeating preview, stills through an ImageReader and
 * video through a MediaRecorder. A still runs as a small state machine. toStopped sends an
 * autofocus trigger and sets state, then sessionCallback advances state from each capture result.
 * On STATE_PICTURE_TAKEN, captureStillImageOnce sends one still request, whose completion cancels
 * the trigger and restarts the saved previewRequest. Recording replaces the preview session with
 * one whose request targets both the preview and the recorder surface, after prepareRecorder has
 * set the recorder up. The fields are read and written both by the public methods and by callbacks
 * delivered on activity.backgroundHandler, and closeCamera tears everything down under
 * cameraOpenCloseLock.
 */
package app.camera

import android.annotation.SuppressLint
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.media.MediaRecorder
import android.util.Range
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import androidx.annotation.NonNull
import com.bratetra.alrovio.ui.camera.CameraActivity
import java.io.IOException
import java.util.concurrent.Semaphore
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import logging.ErrorReporter

class CameraController(
  val activity: CameraActivity
) {

  /**
   * The still-completion callback returns early while photoState is null; closeCamera clears
   * photoState, videoState and lastPhotoState.
   */
  var photoState: CameraEventHandler? = null
  var videoState: CameraActionFunction? = null
  var lastPhotoState: CameraEventHandler? = null
  var lastVideoState: CameraActionFunction? = null
  /**
   * Set by captureStillImageOnce under stateLock so only one still request is sent; while it is
   * true, toStopped returns at once.
   */
  var released = false
  var cameraDevice: CameraDevice? = null
  var cameraCaptureSession: CameraCaptureSession? = null
  var mediaRecorder: MediaRecorder? = null
  var imageReader: ImageReader? = null
  var outputPath: String? = null
  /**
   * Sensor rotation in degrees, added to the device angle in computeOrientation.
   */
  var sensorOrientation = 0
  var recording = false
  var paused = false

  var videoMode = false
  var frontFacing = false

  /**
   * The flash is only used when both hasFlash and flashEnabled are true; see setFlashMode.
   */
  var hasFlash = false

  var flashEnabled = false

  var characteristics: CameraCharacteristics? = null
  var previewSurface: Surface? = null
  /**
   * Guards the check-and-set of released, which can be reached from the partial and the total
   * result of the same frame.
   */
  val stateLock = ReentrantLock()

  var cameraId = ""
  /**
   * Single permit; closeCamera blocks until it can take it.
   */
  val cameraOpenCloseLock = Semaphore(1)
  var previewRequestBuilder: CaptureRequest.Builder? = null
  var previewRequest: CaptureRequest? = null
  /**
   * Step of the still-capture state machine, written by toStopped and by sessionCallback on the
   * background handler.
   */
  var state = CaptureState.STATE_PREVIEW
  var previousState = state
  var previewSize = Size(0, 0)
  var videoSize = Size(0, 0)
  var photoSize = Size(0, 0)
  var imageSize = Size(0, 0)

  @Suppress("UNCHECKED_CAST")
  val sessionCallback = object : CameraCaptureSession.CaptureCallback() {
    override fun onCaptureProgressed(
      session: CameraCaptureSession,
      request: CaptureRequest,
      partialResult: CaptureResult
    ) {
      processCaptureResult(partialResult)
    }

    override fun onCaptureCompleted(
      session: CameraCaptureSession,
      request: CaptureRequest,
      result: TotalCaptureResult
    ) {
      processCaptureResult(result)
    }

    private fun processCaptureResult(result: CaptureResult) {
      when (state) {
        CaptureState.STATE_PREVIEW -> { /* Do nothing */ }
        // Any locked or inactive AF state, or a passive scan result, ends the wait. Other values,
        // such as CONTROL_AF_STATE_ACTIVE_SCAN or a missing key, leave state unchanged until a
        // later result.
        CaptureState.STATE_WAITING_LOCK -> {
          val afState = result.get(CaptureResult.CONTROL_AF_STATE)
          when (afState) {
            CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED,
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED,
            CaptureResult.CONTROL_AF_STATE_INACTIVE ->
              state = CaptureState.STATE_PICTURE_TAKEN
            CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN,
            CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED ->
              state = CaptureState.STATE_PICTURE_TAKEN
          }
        }
        // Moves on after a single result, whatever it holds.
        CaptureState.STATE_WAITING_PRECAPTURE -> {
          state = CaptureState.STATE_WAITING_NON_PRECAPTURE
        }
        CaptureState.STATE_WAITING_NON_PRECAPTURE -> {
          val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
          // A null AE state also differs from PRECAPTURE, so it ends the wait too.
          if (aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
            state = CaptureState.STATE_PICTURE_TAKEN
          }
        }
        else -> { /* Do nothing */ }
      }
      // Once focus and exposure have settled the still is captured (once until it is reset).
      if (state == CaptureState.STATE_PICTURE_TAKEN) captureStillImageOnce()
    }
  }

  /**
   * Passing true selects continuous light (torch), as the video preview does; false selects a
   * single flash for a still. Unless hasFlash and flashEnabled are both true, the flash is off
   * whatever flash is.
   */
  fun setFlashMode(builder: CaptureRequest.Builder, flash: Boolean) {
    if (hasFlash && flashEnabled) {
      if (flash) {
        builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
      } else {
        builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE)
      }
    } else {
      builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
    }
  }

  /**
   * Stops a running recording, then releases the recorder, closes the session, device and image
   * reader, and drops the capture callbacks.
   */
  fun closeCamera() {
    cameraOpenCloseLock.acquire()
    try {
      if (recording) {
        // stop() can throw a RuntimeException, for example when no data has been recorded yet; it
        // is reported and the teardown continues.
        try { mediaRecorder?.stop() } catch (e: RuntimeException) { ErrorReporter.report(e) }
        mediaRecorder?.reset()
        outputPath = null
        recording = false
        paused = false
      }
      mediaRecorder?.release()
      // Session and device are closed while holding the open/close lock; the finally releases it.
      cameraCaptureSession?.close()
      cameraCaptureSession = null
      cameraDevice?.close()
      cameraDevice?.close()
      cameraDevice = null
      mediaRecorder = null
      imageReader?.close()
      imageReader = null
      photoState = null
      videoState = null
      lastPhotoState = null
    } catch (t: Throwable) {
      ErrorReporter.report(t)
    } finally {
      cameraOpenCloseLock.release()
    }
  }

  /**
   * Gives the rotation in degrees, 0 to 359, for stills and recordings: the sensor orientation
   * plus the device angle, with the device angle subtracted instead for a front camera.
   */
  private fun computeOrientation(): Int {
    val rotation = activity.windowManager.defaultDisplay.rotation
    // A rotation of -1 yields 0 directly.
    if (rotation == -1) return 0
    @Suppress("LocalVariableName")
    val _90 = 90
    // Converts the rotation code to the device's clockwise orientation in degrees (the display
    // turned by ROTATION_90 is a device held at 270) and rounds to a multiple of 90 by adding 45
    // before integer division, e.g. 1 gives (270 + 45) / 90 * 90 = 270.
    val tmp = (4 - rotation) % 4 * _90 + (_90 / 2)
    val deviceDegrees = tmp / _90 * _90
    var mult = 1
    if (frontFacing) {
      mult = -mult
    }
    val deviceOrientation = deviceDegrees * mult
    val outputOrientation = sensorOrientation

    @Suppress("LocalVariableName")
    val _360 = 360
    // Adding 360 keeps the sum non-negative before the modulo. For example, sensor 270 on a front
    // camera at rotation code 1 gives deviceOrientation -270 and (270 - 270 + 360) % 360 = 0. A
    // back camera with sensor 90 at code 0 gives 90.
    return (outputOrientation + deviceOrientation + _360) % _360
  }

  // Picks the range with the lowest upper bound of at least 10 fps, else the first range.
  private fun findTargetFpsRange(cameraId: String): Range<Int>? {
    try {
      // Characteristics are read again here rather than from the characteristics field, and !!
      // throws if the key is absent; only CameraAccessException is turned into null.
      val characteristics = activity.cameraManager.getCameraCharacteristics(cameraId)
      val ranges = characteristics
        .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)!!
      // For example, [5, 8], [15, 15] and [7, 30] keep the last two and pick [15, 15]; if every
      // upper bound were below 10, ranges[0] would be used.
      val result = ranges
        .filter { it.upper >= 10 }
        .minByOrNull { it.upper }
        ?: ranges[0]
      return result
    } catch (e: CameraAccessException) {
      ErrorReporter.log(e)
      return null
    }
  }

  // Captures a still image unless one was already requested.
  fun captureStillImageOnce() {
    // Check and set happen under one lock, so two results arriving close together send only one
    // still request.
    stateLock.withLock {
      if (released) return
      released = true
      captureStillImage()
    }
  }

  fun captureStillImage() {
    try {
      // Without a device or an image reader, nothing is sent.
      if (cameraDevice == null || imageReader == null) return
      // The still request targets only the image reader's surface, so the frame goes to the reader
      // and not to the preview.
      val captureBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
        this?.run {
          set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
          set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
          set(
            CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
            findTargetFpsRange(cameraId)
          )
          // false selects a single flash when the flash is present and enabled.
          setFlashMode(this, false)
          set(CaptureRequest.JPEG_ORIENTATION, computeOrientation())
          imageReader?.surface?.let { addTarget(it) }
        }
      }
      val captureCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureCompleted(
          session: CameraCaptureSession,
          request: CaptureRequest,
          result: TotalCaptureResult
        ) {
          // With photoState cleared, as closeCamera does, the trigger is not cancelled and the
          // preview is not restarted here.
          photoState ?: return
          // The still is taken: the focus lock is released and the repeating preview goes on.
          previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
          // The cancel is sent as one capture, and the builder is then set back to IDLE so later
          // builds from it carry no trigger.
          previewRequestBuilder?.build()?.let { session.capture(it, sessionCallback, activity.backgroundHandler) }
          previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
          // Restarts the repeating preview with previewRequest, the request saved by
          // updatePreviewRequest.
          previewRequest?.let { session.setRepeatingRequest(it, sessionCallback, activity.backgroundHandler) }
        }
      }
      val session = cameraCaptureSession ?: return
      val builder = captureBuilder ?: return
      val request = builder.build() ?: return
      session.capture(request, captureCallback, null)
    } catch (e: CameraAccessException) {
      ErrorReporter.report(e)
    }
  }

  // Takes a still: the focus is locked first and the image reader hands the frame to callback.
  fun toStopped(callback: CameraEventHandler) {
    // Does nothing if no device is open or a still was already sent (released).
    if (cameraDevice == null || released) return
    lastPhotoState = callback
    // The listener is attached on every call, before the focus trigger is sent, so it is in place
    // when the still frame arrives.
    imageReader?.setOnImageAvailableListener(ImageAvailableListener(this), activity.backgroundHandler)
    try {
      val session = cameraCaptureSession ?: return
      // START stays on previewRequestBuilder until the still's completion callback sets it back to
      // IDLE.
      previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
      // Set before the request is sent, so it is in place when results arrive.
      state = CaptureState.STATE_WAITING_LOCK
      // Sent as one capture, not a repeating request; its results and those of the repeating
      // preview both drive state from here.
      previewRequestBuilder?.build()?.let { session.capture(it, sessionCallback, activity.backgroundHandler) }
    } catch (e: Throwable) {
      ErrorReporter.report(e)
    }
  }

  // Stops a running recording; reset() lets prepareRecorder set the recorder up again.
  fun toReady() {
    // Does nothing when not recording; unlike closeCamera, an exception from stop() is not caught
    // here.
    if (recording) {
      mediaRecorder?.stop()
      mediaRecorder?.reset()
      outputPath = null
      recording = false
      paused = false
    }
  }

  // Replaces the preview session by one that feeds both the preview and the recorder; onFailed
  // runs when that session cannot be prepared or configured.
  fun toPrepareRecording(path: String, onFailed: CameraActionFunction) {
    // Without an open device nothing happens, and onFailed is not called.
    val cameraDevice = cameraDevice ?: return
    paused = true
    lastVideoState = onFailed
    try {
      // The old preview session is closed before the recording session is created on the same
      // device.
      cameraCaptureSession?.close()
      cameraCaptureSession = null
      // MediaRecorder's input surface is only valid after prepare(), so this must run before
      // mediaRecorder?.surface is read; an IOException lands in the catch.
      prepareRecorder(path, videoSize)
      val texture = activity.binding.previewCamera.surfaceTexture
      // The texture uses previewSize here even in video mode, while startPreview uses videoSize
      // there.
      texture?.setDefaultBufferSize(previewSize.width, previewSize.height)
      val surface = Surface(texture)
      val recorderSurface = mediaRecorder?.surface
      // Replaces previewRequestBuilder, so later updatePreviewRequest calls apply to this record
      // request.
      previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply {
        addTarget(surface)
        recorderSurface?.let { addTarget(it) }
      }
      cameraDevice.createCaptureSession(
        listOf(surface, recorderSurface), CameraSessionCallback(this, 1), activity.backgroundHandler)
    } catch (e: Throwable) {
      ErrorReporter.report(e)
      // Posted, so it runs after the recording state has started its progress timer, which it
      // cancels.
      activity.binding.root.post { onFailed() }
    }
  }

  @Throws(IOException::class)
  fun prepareRecorder(path: String, videoSize: Size) {
    // A path already in outputPath takes precedence over path; toReady and closeCamera clear it
    // after a recording.
    if (outputPath.isNullOrEmpty()) {
      outputPath = path
    }
    // The setters follow MediaRecorder's required order: sources, then output format, then file,
    // encoding settings and encoders, then prepare(). A null mediaRecorder makes the whole call a
    // no-op.
    mediaRecorder?.run {
      // The orientation is taken once at prepare time, so turning the device later does not change
      // the recorded rotation.
      setOrientationHint(computeOrientation())
      setAudioSource(MediaRecorder.AudioSource.MIC)
      setVideoSource(MediaRecorder.VideoSource.SURFACE)
      setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
      setOutputFile(outputPath)
      // 3,000,000 bits per second at 30 frames per second is about 100,000 bits per frame.
      setVideoEncodingBitRate(3_000_000)
      setVideoFrameRate(30)
      setVideoSize(videoSize.width, videoSize.height)
      setVideoEncoder(MediaRecorder.VideoEncoder.H264)
      setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
      prepare()
    }
  }

  /**
   * Rebuilds the preview session from scratch. The request targets only the preview surface, but
   * the session also lists the image reader surface so stills can target it later. The repeating
   * request starts in onConfigured via updatePreviewRequest.
   */
  fun startPreview() {
    val activity = activity
    val cameraDevice = cameraDevice ?: return
    try {
      cameraCaptureSession?.close()
      cameraCaptureSession = null
      val texture = activity.binding.previewCamera.surfaceTexture?.apply {
        // Video mode sizes the preview buffer to videoSize, otherwise to previewSize.
        val size = if (videoMode) videoSize else previewSize
        setDefaultBufferSize(size.width, size.height)
      }
      val surface = Surface(texture)
      previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
      previewSurface = surface
      val imageSurface = imageReader?.surface
      previewRequestBuilder?.addTarget(surface)
      cameraDevice.createCaptureSession(
        listOf(surface, imageSurface),
        object : CameraCaptureSession.StateCallback() {
          override fun onConfigured(@NonNull session: CameraCaptureSession) {
            // If closeCamera ran before configuration finished, the new session is neither stored
            // nor started.
            if (this@CameraController.cameraDevice == null) return
            cameraCaptureSession = session
            updatePreviewRequest()
          }

          // A failed configuration leaves cameraCaptureSession null, so the capture methods return
          // early or do nothing.
          override fun onConfigureFailed(@NonNull session: CameraCaptureSession) { /* Do nothing */ }
        }, activity.backgroundHandler)
    } catch (e: Throwable) {
      ErrorReporter.report(e)
    }
  }

  /**
   * Applies autofocus, exposure, frame rate and, when updateFlash is set, flash settings to the
   * shared previewRequestBuilder. It then sends the request as the repeating request and saves it
   * as previewRequest, which the still callback restarts.
   */
  fun updatePreviewRequest(updateFlash: Boolean = true) {
    fun CaptureRequest.Builder.setup() {
      set(
        CaptureRequest.CONTROL_AF_MODE,
        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
      )
      set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
      set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, findTargetFpsRange(cameraId))
      // With updateFlash false, the builder keeps whatever FLASH_MODE it already had.
      if (updateFlash) {
        if (videoMode) setFlashMode(this, true) else set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
      }
    }
    try {
      val builder = previewRequestBuilder ?: return
      // apply changes the shared builder itself, so these settings stay on it for later builds
      // such as the focus-trigger capture.
      val captureRequest = builder.apply { setup() }.build()
      cameraCaptureSession?.setRepeatingRequest(captureRequest, sessionCallback, activity.backgroundHandler)
      // Saved only after setRepeatingRequest returns; on CameraAccessException, previewRequest
      // keeps the older request.
      previewRequest = captureRequest
    } catch (e: CameraAccessException) {
      ErrorReporter.report(e)
    }
  }

  companion object {
    @SuppressLint("InlinedApi")
    private val DEFAULT_ORIENTATIONS = SparseIntArray()
    @SuppressLint("InlinedApi")
    private val INVERSE_ORIENTATIONS = SparseIntArray()

    init {
      DEFAULT_ORIENTATIONS.append(Surface.ROTATION_0, 90)
      DEFAULT_ORIENTATIONS.append(Surface.ROTATION_90, 0)
      DEFAULT_ORIENTATIONS.append(Surface.ROTATION_180, 270)
      DEFAULT_ORIENTATIONS.append(Surface.ROTATION_270, 180)
      INVERSE_ORIENTATIONS.append(Surface.ROTATION_0, 270)
      INVERSE_ORIENTATIONS.append(Surface.ROTATION_90, 180)
      INVERSE_ORIENTATIONS.append(Surface.ROTATION_180, 90)
      INVERSE_ORIENTATIONS.append(Surface.ROTATION_270, 0)
    }

    // First 4:3 size whose long side is at most 1080, else the last size.
    @JvmStatic
    fun chooseSize4by3(sizes: Array<Size>): Size {
      // Orientation does not matter, because 480x640 and 640x480 both pass. For example,
      // [1440x1080, 1280x960, 640x480] skips the first two, whose long sides exceed 1080, and
      // returns 640x480, since 640 * 3 / 4 = 480. The integer-division test needs an exact match,
      // and an empty array throws.
      return sizes.find { size ->
        val actualWidth = maxOf(size.width, size.height)
        val actualHeight = minOf(size.width, size.height)
        actualHeight == actualWidth * 3 / 4 && actualWidth <= 1080
      } ?: sizes[sizes.size - 1]
    }
  }
}
