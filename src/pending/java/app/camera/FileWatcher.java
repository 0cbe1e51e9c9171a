package app.camera;

import android.os.FileObserver;

/**
 * Watches one path and reports a finished write once.
 */
public final class FileWatcher extends FileObserver {
    public final CaptureViewModel owner;

    // Mask 8 reports when a file opened for writing is closed.
    public FileWatcher(CaptureViewModel captureViewModel, String str) {
        super(str, 8);
        this.owner = captureViewModel;
    }

    @Override // android.os.FileObserver
    public final void onEvent(int i, String str) {
        // Watching stops at the first event, so later writes are not reported.
        stopWatching();
        this.owner.state.i(CameraState.fileChanged);
    }
}
