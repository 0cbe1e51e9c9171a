/*
 * Runs a camera screen. onResume starts a background handler thread and opens a camera2 device
 * once the preview TextureView has a surface, and onPause closes the camera, stops that thread and
 * cancels coroutine children. openCamera2 picks the lens whose facing matches the controller's
 * frontFacing flag, stores sizes, flash and orientation on the CameraController, then opens the
 * device on the background handler. configureTransform then fits the chosen size into the view.
 * View taps and touches go to listener objects built from this activity and an integer, while the
 * view model's state and event LiveData feed back through CameraEventHandler.
 */
package com.bratetra.alrovio.ui.camera

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import android.view.TextureView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.camera.AppProviderFactory
import app.camera.CameraActionFunction
import app.camera.CameraClickListener
import app.camera.CameraController
import app.camera.CameraDeviceCallback
import app.camera.CameraEventHandler
import app.camera.CameraTextureListener
import app.camera.CameraTouchListener
import app.camera.CameraTransitionListener
import app.camera.CameraViewModel
import app.camera.FunctionObserver
import app.camera.PlaybackErrorListener
import app.camera.RecordingTimerLambda
import app.messaging.ActivityWithToolbar
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.ApplicationComponent
import app.async2.AsyncUtils
import com.bratetra.alrovio.AppController
import app.binding.CameraVideoBinding
import executors.show
import injection.ComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import logging.Logger
import app.camera.ViewModelSource
import threading.BackgroundThread
import viewmodel.ViewModelFactory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class CameraActivity : ActivityWithToolbar(), CoroutineScope {
    companion object {
        const val LENS_FACING_BACK = 0
    }

    /**
     * Coroutines launched in this scope run on the main thread, and the SupervisorJob keeps one
     * failing child from cancelling the others.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * The factory lambda is read on first access, so presenter must be assigned in onCreate before
     * the LiveData observers touch viewModel.
     */
    val viewModel: CameraViewModel by viewModels { presenter }
    /**
     * The first access inflates the layout and sets it as the content view; in onCreate that
     * happens at the first listener assignment.
     */
    val binding: CameraVideoBinding by lazy {
        DataBindingUtil.setContentView<CameraVideoBinding>(this, R.layout.activity_camera)
    }

    lateinit var cameraHelper: CameraController
    /**
     * Looked up from the system on every access rather than cached.
     */
    val cameraManager: CameraManager
        get() = getSystemService(Context.CAMERA_SERVICE) as CameraManager

    lateinit var presenter: ViewModelFactory

    private var backgroundThread: BackgroundThread? = null
    /**
     * Valid only between onResume, which sets the holder, and onPause, which nulls its handler;
     * any other access throws on the non-null assertions.
     */
    val backgroundHandler: Handler
        get() = backgroundThread!!.handler!!

    /**
     * Replaced by showVideoProgress with the job returned for the recording timer.
     */
    var job: Job = Job()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component: ApplicationComponent = ComponentHolder.applicationComponent()
        // Each time the factory asks the Provider, it builds a new CameraViewModel; the cast fails
        // if AppProviderFactory returns something other than an Application.
        presenter = ViewModelFactory(Provider { CameraViewModel(AppProviderFactory(component, 0).get() as Application) })
        cameraHelper = CameraController(this)

        // Every button shares one listener class, told apart only by the integer passed with the
        // activity.
        binding.closeButton.setOnClickListener(CameraClickListener(this, 6))
        binding.videoButtonImage.setOnClickListener(CameraClickListener(this, 7))
        binding.videoPauseButton.setOnClickListener(CameraClickListener(this, 8))
        binding.videoPlayButton.setOnClickListener(CameraClickListener(this, 0))
        binding.videoCancelButton.setOnClickListener(CameraClickListener(this, 1))
        binding.videoOkButton.setOnClickListener(CameraClickListener(this, 2))
        binding.captureButtonImage.setOnClickListener(CameraClickListener(this, 3))
        binding.switchButton.setOnClickListener(CameraClickListener(this, 4))
        binding.flashButton.setOnClickListener(CameraClickListener(this, 5))
        binding.previewCamera.setOnTouchListener(CameraTouchListener(this, 0))
        binding.previewVideo.setOnErrorListener(PlaybackErrorListener())

        binding.controllerLayout.setTransitionListener(CameraTransitionListener(this))

        // Each emission builds a new CameraEventHandler and invokes it with the value; delivery
        // follows this activity's lifecycle, so updates arrive only while it is started.
        viewModel.stateLiveData.observe(this, FunctionObserver(0) { CameraEventHandler(this, 0).invoke(it) })
        viewModel.eventLiveData.observe(this, FunctionObserver(0) { CameraEventHandler(this, 2).invoke(it) })

        AppController.instance.trackScreenView(javaClass.simpleName)
    }

    override fun onPause() {
        // The camera is closed before its handler thread quits, so the device stops posting to
        // that thread first.
        cameraHelper.closeCamera()
        backgroundThread?.let { holder ->
            val thread = holder.thread
            if (thread != null) {
                // quitSafely lets already queued messages run, and join then blocks the main
                // thread until the thread ends; if join is interrupted, the holder keeps its
                // thread and handler.
                thread.quitSafely()
                try {
                    thread.join()
                    holder.thread = null
                    holder.handler = null
                } catch (e: InterruptedException) {
                    Logger.instance.error(e)
                }
            }
        }
        // Only the children are cancelled, not the SupervisorJob itself, so the scope still
        // accepts launches after the next onResume.
        coroutineContext.cancelChildren()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // A fresh HandlerThread is made on every resume and stored before openCameraWhenReady,
        // because openCamera2 passes backgroundHandler to openCamera.
        val holder = BackgroundThread(3, false)
        val thread = HandlerThread("CameraBackground")
        thread.start()
        holder.handler = Handler(thread.looper)
        holder.thread = thread
        backgroundThread = holder
        openCameraWhenReady()
    }

    /**
     * Only for ROTATION_90 (1) and ROTATION_270 (3) does the matrix remap the view into a centred
     * buffer rect with swapped sides, scale it to cover the view, and rotate by 90*(rotation-2),
     * giving -90 or +90. Example: a 1920x1080 view with a 640x480 preview gives a 480x640 buffer
     * centred at (960,540) and scale max(1080/480, 1920/640) = 3. For other rotations only the
     * mirroring applies.
     */
    fun configureTransform(viewWidth: Int, viewHeight: Int) {
        if (isFinishing) {
            return
        }

        val rotation = windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        // Both sizes are assigned in openCamera2, which calls this method after setting them.
        val previewSize =
            if (cameraHelper.videoMode) cameraHelper.videoSize else cameraHelper.previewSize
        val rotatedPreviewWidth = previewSize.width.toFloat()
        val rotatedPreviewHeight = previewSize.height.toFloat()
        val viewWidthF = viewWidth.toFloat()
        val viewHeightF = viewHeight.toFloat()

        val viewRect = RectF(0f, 0f, viewWidthF, viewHeightF)
        val bufferRect = RectF(0f, 0f, rotatedPreviewHeight, rotatedPreviewWidth)
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()

        when (rotation) {
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
                val scale = Math.max(
                    viewHeightF / rotatedPreviewHeight,
                    viewWidthF / rotatedPreviewWidth
                )
                matrix.postScale(scale, scale, centerX, centerY)
                matrix.postRotate(
                    (90 * (rotation - 2)).toFloat(),
                    centerX,
                    centerY
                )
            }
        }

        // Mirror the preview horizontally for the front camera
        if (cameraHelper.frontFacing) {
            // Applied after the rotation, about the view centre, so it flips the final on-screen
            // image in every rotation.
            matrix.postScale(-1f, 1f, viewWidthF / 2f, viewHeightF / 2f)
        }

        binding.previewCamera.setTransform(matrix)
    }

    /**
     * The progress maximum is in milliseconds and the limit text uses whole seconds. For 15.9
     * seconds the maximum is 15900 and the text is " / 00:15".
     */
    fun showVideoProgress(seconds: Float, finish: () -> Any?) {
        binding.videoCaptureProgress.show()
        binding.videoProgressTextLayout.show()
        binding.videoCaptureProgress.progress = 0
        binding.videoCaptureProgress.max = (1000 * seconds).toInt()
        binding.videoProgressLimitText.text = String.format(" / 00:%02d", seconds.toInt())

        // RecordingTimerLambda receives the activity, the limit and the finish callback; the
        // returned job replaces the stored one.
        job = AsyncUtils.launchGlobal { RecordingTimerLambda(this@CameraActivity, seconds, finish).run() }
    }

    /**
     * Callers must have camera permission granted; otherwise openCamera throws SecurityException,
     * which the catch below logs before invoking the error action.
     */
    @SuppressLint("MissingPermission")
    fun openCamera2(width: Int, height: Int) {
        if (isFinishing) {
            return
        }
        val helper = cameraHelper
        val onCameraOpened = CameraEventHandler(this, 3)
        val onCameraError = CameraActionFunction(this, 3)
        val activity = helper.activity
        var lockHeld = false
        try {
            // Waits up to 2.5 s for the lock. On timeout nothing is opened and no error action
            // runs, but the aspect ratio and transform steps below still run.
            if (helper.cameraOpenCloseLock.tryAcquire(2500L, TimeUnit.MILLISECONDS)) {
                lockHeld = true
                val cameraIdList = activity.cameraManager.cameraIdList
                // Takes the first id whose front-facing state equals frontFacing, so with
                // frontFacing false any back or external lens can match. If none matches, the
                // throw goes to the catch.
                val cameraId = cameraIdList.firstOrNull { id ->
                    val characteristics = activity.cameraManager.getCameraCharacteristics(id)
                    val isFront = characteristics.get(CameraCharacteristics.LENS_FACING) ==
                        CameraCharacteristics.LENS_FACING_FRONT
                    helper.frontFacing == isFront
                } ?: throw RuntimeException("Camera not found!")

                val characteristics = activity.cameraManager.getCameraCharacteristics(cameraId)
                helper.characteristics = characteristics
                helper.cameraId = cameraId
                helper.hasFlash =
                    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?: throw RuntimeException("Cannot get available preview/video size")
                helper.sensorOrientation =
                    characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0

                // First 4:3 size whose longer side is at most 640, else the last size offered
                val videoSizes = map.getOutputSizes(MediaRecorder::class.java)
                // Integer maths: for [1920x1080, 1280x960, 640x480], 1920x1080 fails the 4:3 check
                // (1080 ≠ 1440), 1280x960 is 4:3 but over 640, and 640x480 is chosen. An empty
                // array throws on the fallback index and lands in the catch.
                helper.videoSize = videoSizes.firstOrNull { size ->
                    val longSide = Math.max(size.width, size.height)
                    Math.min(size.width, size.height) == longSide * 3 / 4 && longSide <= 640
                } ?: videoSizes[videoSizes.size - 1]

                // First 4:3 size whose longer side is at most 1080, else the last size offered
                val imageSizes = map.getOutputSizes(ImageFormat.JPEG)
                // With the 1080 limit, 1024x768 would qualify while 1280x960 would not.
                helper.imageSize = imageSizes.firstOrNull { size ->
                    val longSide = Math.max(size.width, size.height)
                    Math.min(size.width, size.height) == longSide * 3 / 4 && longSide <= 1080
                } ?: imageSizes[imageSizes.size - 1]

                // Photo and preview sizes come from the same SurfaceTexture size list through the
                // same chooser, so they end up equal.
                helper.photoSize =
                    CameraController.chooseSize4by3(map.getOutputSizes(SurfaceTexture::class.java))
                helper.previewSize =
                    CameraController.chooseSize4by3(map.getOutputSizes(SurfaceTexture::class.java))
                // maxImages of 1 means a JPEG must be closed before the next one can be acquired.
                helper.imageReader = ImageReader.newInstance(
                    helper.imageSize.width,
                    helper.imageSize.height,
                    ImageFormat.JPEG,
                    1
                )
                helper.mediaRecorder = MediaRecorder()
                helper.photoState = onCameraOpened
                helper.videoState = onCameraError
                // Opening is asynchronous, and CameraDeviceCallback is called on the background
                // handler thread.
                activity.cameraManager.openCamera(
                    cameraId,
                    CameraDeviceCallback(helper),
                    activity.backgroundHandler
                )
                // Cleared once openCamera has been issued, so the catch no longer releases the
                // lock; it stays held after this method returns.
                lockHeld = false
            }
        } catch (e: Throwable) {
            Logger.instance.error(e)
            // Releases only a lock this call acquired and had not yet passed beyond openCamera.
            if (lockHeld) {
                helper.cameraOpenCloseLock.release()
            }
            onCameraError.invoke()
        }

        // Runs after both success and failure. A negative size throws outside the try, so the
        // exception reaches the caller.
        val previewSize =
            if (cameraHelper.videoMode) cameraHelper.videoSize else cameraHelper.previewSize
        with(binding.previewCamera) {
            if (previewSize.height < 0 || previewSize.width < 0) {
                throw IllegalArgumentException("Size cannot be negative.")
            }
            setAspectRatio(previewSize.width, previewSize.height)
        }
        // The view's own width and height are passed on, so the transform uses the surface
        // dimensions, not the camera size.
        configureTransform(width, height)
    }

    fun openCameraWhenReady() {
        // A new listener is built on every call but installed only when the surface is not yet
        // available.
        val textureListener: TextureView.SurfaceTextureListener = CameraTextureListener(this)

        // When the screen is turned off and turned back on, the SurfaceTexture is already
        // available, and "onSurfaceTextureAvailable" will not be called. In that case, we can open
        // a camera and start preview from here (otherwise, we wait until the surface is ready in
        // the SurfaceTextureListener).
        if (binding.previewCamera.isAvailable) {
            openCamera2(
                binding.previewCamera.width,
                binding.previewCamera.height
            )
        } else {
            binding.previewCamera.surfaceTextureListener = textureListener
        }
    }

}
