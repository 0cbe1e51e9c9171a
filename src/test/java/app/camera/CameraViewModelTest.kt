/*
 * Builds a CameraViewModel on the test application and presses record and play/stop. Each starting
 * state is entered by setting stateLiveData directly, and assertSame checks which CameraState
 * constant follows.
 */
package app.camera

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camera screen's record and play/stop buttons move the state only along their transitions. */
@RunWith(RobolectricTestRunner::class)
class CameraViewModelTest {
    /**
     * JUnit creates a new test instance per method, so each test starts from a fresh view model in
     * previewCameraState.
     */
    private val vm = CameraViewModel(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun recordTogglesFromVideoPreviewToRecordingToStopped() {
        assertSame(CameraState.previewCameraState, vm.stateLiveData.value)
        vm.toggleRecording()
        // In photo preview, toggleRecording leaves the state unchanged.
        assertSame("photo preview ignores record", CameraState.previewCameraState, vm.stateLiveData.value)
        vm.stateLiveData.value = CameraState.previewVideoState
        vm.toggleRecording()
        assertSame(CameraState.recordingState, vm.stateLiveData.value)
        vm.toggleRecording()
        // A second toggle goes to recordingStoppedState, not back to video preview.
        assertSame(CameraState.recordingStoppedState, vm.stateLiveData.value)
    }

    @Test
    fun playStopTogglesPlaybackOfTheRecording() {
        vm.stateLiveData.value = CameraState.recordingStoppedState
        // After a stopped recording, stopPlayback alternates fileChangedState and
        // playbackStoppedState, starting with fileChangedState.
        vm.stopPlayback()
        assertSame(CameraState.fileChangedState, vm.stateLiveData.value)
        vm.stopPlayback()
        assertSame(CameraState.playbackStoppedState, vm.stateLiveData.value)
        vm.stopPlayback()
        assertSame(CameraState.fileChangedState, vm.stateLiveData.value)
        // While recording, stopPlayback leaves the state as it is.
        vm.stateLiveData.value = CameraState.recordingState
        vm.stopPlayback()
        assertSame(CameraState.recordingState, vm.stateLiveData.value)
    }
}
