package videoplayer

import playback.ErrorListener
import playback.PlayerError

/**
 * Attached beside PlayerStateListener on every applyState call.
 */
class PlayerErrorListener : ErrorListener {
    override fun onError(error: PlayerError) {
        // Playback errors are ignored.
    }
}
