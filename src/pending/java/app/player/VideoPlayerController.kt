package app.player

import app.util.b_2
import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media3.ui.PlayerView
import app.billing.l
import app.billing.w_2
import app.playback.j0_2

class VideoPlayerController(context: Context, val playerState: PlayerState, playerView: PlayerView) {
    var callback: (Boolean) -> Unit = {}
    val player: j0_2

    init {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioAttributes =
            AudioAttributesCompat.Builder()
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                .build()
        val builder = l(context)
        // The builder can only be built once
        b_2.v(!builder.y)
        // Marking the builder as built before wrapping it makes any second build fail the check
        // above.
        builder.y = true
        val innerPlayer = w_2(builder)
        player = j0_2(audioAttributes, audioManager, innerPlayer)
        // The view gets the inner player, not the wrapper that also holds the audio attributes and
        // manager.
        playerView.player = innerPlayer
    }

    fun attach() {
        with(playerState) {
            val player = this@VideoPlayerController.player
            player.S(autoPlay)
            player.l(url, uri)
            player.s(FollowContinuation(this@VideoPlayerController, player))
            player.s(NoOpErrorListener())
        }
    }
}
