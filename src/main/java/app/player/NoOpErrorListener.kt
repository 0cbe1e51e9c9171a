/*
 * Player listener whose error callback is empty, so playback errors are ignored.
 */
package app.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class NoOpErrorListener : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        // No action
    }
}
