/*
 * Holds the camera screen's state as LiveData, starting at the camera preview state. It changes
 * only through the fixed transitions in toggleRecording and stopPlayback, or through the results
 * that loadPhoto and doPostPhoto set. Work runs in the view model's own scope on the main
 * dispatcher. onCleared cancels that work and deletes the video file.
 */
package app.camera

import android.app.Application
import android.graphics.BitmapFactory
import android.media.Image
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main means launched blocks
     * can set LiveData values directly; only the file write in loadPhoto moves to IO.
     */
    private val scopeContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    val stateLiveData: MutableLiveData<CameraStateBase> = MutableLiveData<CameraStateBase>().apply {
        value = CameraState.previewCameraState
    }
    val eventLiveData: MutableLiveData<Any> = MutableLiveData()
    private val cacheDir: File = application.cacheDir
    /**
     * Both names come from the time the view model is created, so each recording in its lifetime
     * overwrites the same video file.
     */
    val videoFile = File(cacheDir, "${Date().time}.mp4")
    var photoFile = File(cacheDir, "${Date().time}.jpg")
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    override fun onCleared() {
        scopeContext.cancelChildren()
        videoFile.delete()
    }

    /**
     * Writes the captured JPEG to photoFile off the main thread, then shows it as the taken photo
     * and runs saveCompletedCallback, which lets the next capture start.
     */
    fun loadPhoto(image: Image, saveCompletedCallback: () -> Any?) = launch {
        // Read once, so the same file is written and then decoded even if photoFile is reassigned
        // while the write runs.
        val file = photoFile
        withContext(Dispatchers.IO) {
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            // The Image is closed as soon as its bytes are copied, before the file write.
            image.close()
            file.writeBytes(bytes)
        }
        stateLiveData.value = BitmapResult(BitmapFactory.decodeFile(file.path))
        saveCompletedCallback()
    }

    /**
     * Hands on the stopped recording: the video file becomes the result, as a taken photo's file
     * does.
     */
    suspend fun doPostPhoto() {
        stateLiveData.value = FileResult(videoFile)
    }

    /**
     * Only previewVideoState moves to recordingState, and recordingState to recordingStoppedState;
     * any other state is left unchanged.
     */
    fun toggleRecording() {
        val recordingStoppedState = CameraState.recordingStoppedState
        val recordingState = CameraState.recordingState
        val state = stateLiveData.value
        if (state == CameraState.previewVideoState) {
            stateLiveData.value = recordingState
        } else if (state == recordingState) {
            stateLiveData.value = recordingStoppedState
        }
    }

    /**
     * A stopped recording or stopped playback goes to fileChangedState, and fileChangedState goes
     * to playbackStoppedState; any other state is left unchanged.
     */
    fun stopPlayback() {
        val fileChangedState = CameraState.fileChangedState
        val state = stateLiveData.value
        if (state == CameraState.recordingStoppedState) {
            stateLiveData.value = fileChangedState
        } else if (state == CameraState.playbackStoppedState) {
            stateLiveData.value = fileChangedState
        } else if (state == fileChangedState) {
            stateLiveData.value = CameraState.playbackStoppedState
        }
    }
}
