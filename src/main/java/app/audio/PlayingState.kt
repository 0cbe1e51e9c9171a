/*
 * Playback percent and remaining-time text, posted by ProgressTimerTask as a DataState.
 */
package app.audio

internal data class PlayingState(val progress: Int, val timeString: String) : DataState() {
    override fun toString(): String = "Playing(progress=$progress, timeString=$timeString)"
}
