/*
 * Watches one path and moves the camera view model to the file-changed state once a write to it
 * finishes.
 */
package app.camera;

import android.os.FileObserver;

public final class VideoFileObserver extends FileObserver {

    public final CameraViewModel viewModel;

    // The event fires once the file is written and closed.
    public VideoFileObserver(CameraViewModel viewModel, String path) {
        super(path, FileObserver.CLOSE_WRITE);
        this.viewModel = viewModel;
    }

    @Override
    public final void onEvent(int event, String path) {
        // Stopping first means later writes to the path post nothing more; postValue is used
        // because onEvent runs off the main thread.
        stopWatching();
        this.viewModel.getStateLiveData().postValue(CameraState.fileChangedState);
    }
}
