/*
 * PlaybackControl whose play, stop and pause calls all do nothing.
 */
package app.ui.widget;

public final class NoOpPlaybackControl implements PlaybackControl {
    @Override
    public final void play() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void onPause() {
    }
}
