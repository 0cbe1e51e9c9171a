package app.camera;

/**
 * Each constant is a separate instance with no fields of its own, so they differ only by
 * reference. A new CameraState() matches none of them under identity checks.
 */
public final class CameraState extends CameraStateBase {

    public static final CameraState fileChangedState;
    public static final CameraState previewCameraState;
    public static final CameraState previewVideoState;
    public static final CameraState stateB;
    public static final CameraState stateC;
    public static final CameraState stateE;
    public static final CameraState stateG;
    public static final CameraState stateH;

    static {
        previewCameraState = new CameraState();
        stateB = new CameraState();
        stateC = new CameraState();
        fileChangedState = new CameraState();
        stateE = new CameraState();
        previewVideoState = new CameraState();
        stateG = new CameraState();
        stateH = new CameraState();
    }
}
