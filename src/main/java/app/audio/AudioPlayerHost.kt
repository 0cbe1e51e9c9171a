package app.audio

/**
 * Lets a screen play, pause and tear down the players of the AudioPlayerManager it supplies, with
 * Int.MIN_VALUE as the index that means no current player.
 */
interface AudioPlayerHost {
    fun getPlayerManager(): AudioPlayerManager

    fun play(index: Int, uri: String) = getPlayerManager().play(index, uri)

    fun pauseCurrent() {
        with(getPlayerManager()) {
            with(currentIndex) {
                if (this != Int.MIN_VALUE) {
                    players[this]?.first
                } else null
            }
        }?.pause()
    }

    fun releaseAll() {
        with(getPlayerManager()) {
            players.forEach {
                with(it.value) {
                    // The observer is removed before release so that it does not receive the
                    // PlayerReleased value that release posts.
                    first.state.removeObserver(second)
                    first.release()
                }
            }
            players.clear()
            currentIndex = Int.MIN_VALUE
        }
    }
}
