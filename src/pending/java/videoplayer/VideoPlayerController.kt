/*
 * Builds a player, wraps it in a SplashScreenState together with media audio attributes and the
 * system AudioManager, and shows the raw player in the given view. applyState then copies the
 * saved play-when-ready flag, item index and position into the wrapper and registers listeners on
 * it.
 */
package videoplayer

import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media3.ui.PlayerView
import controller.PlayerBuilder
import app.player.SplashScreenState

class VideoPlayerController(
    context: Context,
    val state: PlayerState,
    playerView: PlayerView
) {
    val player: SplashScreenState

    var callback: (Any?) -> Unit = {}

    init {
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val attrs =
            AudioAttributesCompat.Builder().setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributesCompat.USAGE_MEDIA).build()
        val player =
            PlayerBuilder(context).run {
                build()
            }
        this.player = SplashScreenState(attrs, manager, player)
        // The view gets the player built above, not the SplashScreenState wrapper.
        playerView.player = player
    }

    fun applyState() {
        state.run {
            player.setPlayWhenReady(playWhenReady)
            player.seekTo(index, position)
            // Each call adds another pair of listeners, so calling applyState twice registers each
            // listener twice.
            player.addListener(PlayerStateListener(this@VideoPlayerController, player))
            player.addListener(PlayerErrorListener())
        }
    }
}
