/*
 * Owns one ExoPlayer that is built with media audio attributes and attached to the given
 * PlayerView at construction. attach copies playWhenReady, the item index and the position from
 * the PlayerState into the player, then registers a FollowContinuation and a NoOpErrorListener.
 * play starts playback.
 */
package app.player

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class VideoPlayerController(context: Context, val playbackState: PlayerState, playerView: PlayerView) {
    /**
     * Defaults to a no-op, so invoking it before it is assigned has no effect.
     */
    var onReadyCallback: (Boolean) -> Unit = {}
    val player: ExoPlayer

    init {
        val audioAttributes =
            AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build()
        // The player requests audio focus itself before playback starts (handleAudioFocus).
        // ExoPlayer.Builder can only build once.
        player = ExoPlayer.Builder(context).setAudioAttributes(audioAttributes, true).build()
        playerView.player = player
    }

    fun play() {
        player.play()
    }

    fun attach() {
        with(playbackState) {
            // The label binds this to the controller's ExoPlayer. Inside with(playbackState),
            // unqualified names resolve against PlayerState first.
            val player = this@VideoPlayerController.player
            player.playWhenReady = playWhenReady
            // Restores the saved media item index and the position in milliseconds.
            player.seekTo(currentItem, playbackPosition)
            player.addListener(FollowContinuation(this@VideoPlayerController, player))
            player.addListener(NoOpErrorListener())
        }
    }
}
