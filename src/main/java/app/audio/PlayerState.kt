package app.audio

/** Playback phases that an AudioPlayer posts on its state LiveData. */
enum class PlayerState {
    INIT,
    PLAY,
    PAUSE,
}

/** Posted on an AudioPlayer's state when the player is released. */
object PlayerReleased
