/*
 * Maps a tab selection in CameraActivity to a camera state. The photo preview id sets
 * CameraState.photo on the view model's state LiveData, the video preview id sets videoRecording,
 * and any other id changes nothing.
 */
package app.camera;

import androidx.lifecycle.h0_2;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.camera.CameraActivity;

import selection.TabSelectionListener;

public final class CameraModeListener implements TabSelectionListener {
    public final CameraActivity activity;

    public CameraModeListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override // selection.TabSelectionListener
    public final void onOptionSelected(int i) {
        int i2 = CameraActivity.$r8$clinit;
        h0_2 liveDataValue = this.activity.getViewModel().state;
        CameraState cameraState = CameraState.photo;
        if (i == R.id.preview_camera) {
            liveDataValue.k(cameraState);
        } else if (i == R.id.preview_video) {
            liveDataValue.k(CameraState.videoRecording);
        }
    }
}
