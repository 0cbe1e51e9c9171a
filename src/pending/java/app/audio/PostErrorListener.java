/*
 * Posts a PlayerError into the AudioPlayer's state, wrapping an IllegalStateException whose
 * message carries the what and extra codes.
 */
package app.audio;

import android.media.MediaPlayer;

import util.HashCombiner;

public final class PostErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayer viewModel;

    public PostErrorListener(AudioPlayer audioPlayer) {
        this.viewModel = audioPlayer;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        this.viewModel.state.i(new PlayerError(new IllegalStateException(HashCombiner.concat(i, i2, "MediaPlayer error : what = ", ", extra = "))));
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }
}
