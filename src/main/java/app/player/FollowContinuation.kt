package app.player

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The video controller's player listener (attached in VideoPlayerController.attach): once the
 * player is ready, the controller's onReadyCallback hears whether it will play.
 */
class FollowContinuation(val controller: VideoPlayerController, val player: ExoPlayer) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            controller.onReadyCallback(player.playWhenReady)
        }
    }
}
