package app.player

import androidx.media3.common.PlaybackException as p0_2
import androidx.media3.common.Player.Listener as u0_2

class NoOpErrorListener : u0_2 {
    /**
     * Errors passed here are ignored; nothing is logged or rethrown.
     */
    override fun onPlayerError(error: p0_2) {
        // No action
    }
}
