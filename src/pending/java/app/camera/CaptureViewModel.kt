/*
 * Holds the capture screen's state as LiveData and moves it between values on shutter and record
 * events. state starts at CameraState.photo; onShutter and toggleRecording each map the current
 * value to a next one and write it only when that is not null. Coroutines run on the main
 * dispatcher under a SupervisorJob and are cancelled when the view model is cleared.
 */
package app.camera

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

internal class CaptureViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
  override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
  val state = MutableLiveData<CameraStateBase>()
  val pendingState = MutableLiveData<CameraStateBase>()
  private val cacheDir = application.cacheDir
  /**
   * Named by the current time in milliseconds at construction; photoFile takes its own timestamp,
   * so the two names can differ.
   */
  val videoFile = File(cacheDir, "${Date().time}.mp4")
  var photoFile = File(cacheDir, "${Date().time}.jpg")

  init {
    state.value = CameraState.photo
  }

  /**
   * capturing goes to ready and ready goes to fileChanged; any other value, including null, is
   * left as it is. Writing state.value requires the main thread.
   */
  fun onShutter() {
    when (state.value) {
      CameraState.capturing -> CameraState.ready
      CameraState.ready -> CameraState.fileChanged
      CameraState.photo -> null
      is BitmapResult -> null
      is FileResult -> null
      CameraState.video -> null
      is CameraStateNone -> null
      CameraState.failed -> null
      CameraState.videoRecording -> null
      CameraState.fileChanged -> null
      CameraState.stopped -> null
      null -> null
    }?.run { state.value = this }
  }

  /**
   * fileChanged or stopped goes to videoRecording, and videoRecording goes to stopped; any other
   * value is left alone.
   */
  fun toggleRecording() {
    when (state.value) {
      CameraState.fileChanged, CameraState.stopped -> CameraState.videoRecording
      CameraState.videoRecording -> CameraState.stopped
      CameraState.photo -> null
      is BitmapResult -> null
      is FileResult -> null
      CameraState.video -> null
      is CameraStateNone -> null
      CameraState.failed -> null
      CameraState.capturing -> null
      CameraState.ready -> null
      null -> null
    }?.run { state.value = this }
  }

  override fun onCleared() {
    coroutineContext.cancelChildren()
    // Only the video file is removed from the cache directory here.
    videoFile.delete()
  }
}
