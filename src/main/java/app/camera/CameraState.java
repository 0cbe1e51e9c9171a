/*
 * Defines eight state markers as singleton instances of one empty class; since they carry no data,
 * observers tell them apart only by reference.
 */
package app.camera;

/**
 * Its base type is what the view model's state LiveData holds, so these constants are set or
 * posted there directly.
 */
public final class CameraState extends CameraStateBase {

    public static final CameraState fileChangedState;
    public static final CameraState previewCameraState;
    public static final CameraState previewVideoState;
    public static final CameraState takePictureState;
    public static final CameraState loadingState;
    public static final CameraState recordingState;
    public static final CameraState recordingStoppedState;
    public static final CameraState playbackStoppedState;

    static {
        previewCameraState = new CameraState();
        takePictureState = new CameraState();
        loadingState = new CameraState();
        fileChangedState = new CameraState();
        recordingState = new CameraState();
        previewVideoState = new CameraState();
        recordingStoppedState = new CameraState();
        playbackStoppedState = new CameraState();
    }
}
