/*
 * Maps a selected mode tab to a camera state by setting the matching CameraState constant on the
 * activity's view model LiveData.
 */
package app.camera;

import androidx.lifecycle.MutableLiveData;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.camera.CameraActivity;

import tabs.TabSelectionCallback;

public final class CameraTabListener implements TabSelectionCallback {

    public final CameraActivity activity;

    public CameraTabListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onModeSelected(int tabId) {
        int i = CameraActivity.LENS_FACING_BACK;
        CameraViewModel viewModel = this.activity.getViewModel();
        MutableLiveData<CameraStateBase> state = viewModel.getStateLiveData();
        // setValue must run on the main thread; a tab id matching neither branch leaves the
        // current state unchanged.
        if (tabId == R.id.preview_camera) {
            state.setValue(CameraState.previewCameraState);
        } else if (tabId == R.id.preview_video) {
            state.setValue(CameraState.previewVideoState);
        }
    }
}
