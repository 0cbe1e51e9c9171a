package tabs;

/**
 * Told which tab of a tab strip was selected, by the tab's id (the camera screen's photo/video
 * mode tabs: app.camera.CameraTabListener).
 */
public interface TabSelectionCallback {

    void onModeSelected(int tabId);
}
