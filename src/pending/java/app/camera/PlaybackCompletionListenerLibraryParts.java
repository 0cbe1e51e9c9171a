package app.camera;

import android.media.MediaPlayer;

import app.audio.AudioPlayer;
import app.audio.PlaybackState;

// The type of app.camera.PlaybackCompletionListener that no own file passes: any type but 0, the
// completion of an AudioPlayer of another version (its PlaybackState.COMPLETED exists nowhere; this
// version's player states are app.audio.PlayerState). Moved here as it stood; this file stays out of
// the build.
public final class PlaybackCompletionListenerLibraryParts implements MediaPlayer.OnCompletionListener {

    public final Object listener;
    public final int type;

    public PlaybackCompletionListenerLibraryParts(Object listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        switch (type) {
            default:
                AudioPlayer audioPlayer = (AudioPlayer) listener;
                audioPlayer.getMutableState().setValue(PlaybackState.COMPLETED);
        }
    }
}
