package app.player

/**
 * Where the video screen's playback stood when it stopped (VideoPlayActivity.onStop copies the
 * player's position, item index and playWhenReady here); VideoPlayerController.attach restores them.
 */
data class PlayerState(
    var playWhenReady: Boolean = true,
    var currentItem: Int = 0,
    var playbackPosition: Long = 0L,
)
