/*
 * Swallows media player errors; returning true means the player does not go on to call its
 * completion listener.
 */
package app.camera;

import android.media.MediaPlayer;

import com.bratetra.alrovio.ui.camera.CameraActivity;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    // Reports every error as handled.
    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        int lensFacing = CameraActivity.LENS_FACING_BACK;
        return true;
    }
}
