/*
 * Three playback commands, play, stop and pause, each without arguments or result.
 */
package app.ui.widget;

public interface PlaybackControl {
    void play();

    void stop();

    void onPause();
}
