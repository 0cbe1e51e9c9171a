package app.camera;

import android.media.MediaPlayer;

import app.audio.AudioPlayer;
import app.audio.PlaybackState;

import com.bratetra.alrovio.ui.camera.CameraActivity;

/**
 * A type of 0 needs a CameraActivity as the listener. Any other type needs an AudioPlayer. A
 * mismatch throws ClassCastException at completion.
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
                AudioPlayer audioPlayer = (AudioPlayer) listener;
                audioPlayer.getMutableState().setValue(PlaybackState.COMPLETED);
        }
    }
}
