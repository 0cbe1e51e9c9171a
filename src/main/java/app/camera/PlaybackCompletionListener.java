package app.camera;

import android.media.MediaPlayer;

import com.bratetra.alrovio.ui.camera.CameraActivity;

/**
 * Type 0 needs a CameraActivity as the listener. The other type (an AudioPlayer of another
 * version, which no file passes) stands in PlaybackCompletionListenerLibraryParts.java.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final Object listener;
    public final int type;

    public PlaybackCompletionListener(Object listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        switch (type) {
            case 0:
                CameraActivity activity = (CameraActivity) listener;
                int lensFacing = CameraActivity.LENS_FACING_BACK;
                // Lets the view model clear its playback state once the clip ends.
                activity.getViewModel().stopPlayback();
                break;

            default:
                throw new IllegalArgumentException("type not built: " + type);
        }
    }
}
