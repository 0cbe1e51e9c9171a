package app.audio

import kotlinx.coroutines.launch

/**
 * Gives an implementer pause, stop-all and play operations over the players held by its
 * AudioPlaybackManager. Playback start is handed to the manager's coroutine scope, so play returns
 * before the audio is loaded.
 */
interface AudioPlaybackController {
    val playbackManager: AudioPlaybackManager


    /**
     * Pause playback at the current index.
     */
    fun stopCurrent() {
        val manager = playbackManager
        val index = manager.currentIndex
        // Int.MIN_VALUE means no player has been started, so there is nothing to pause.
        val player = if (index == Int.MIN_VALUE) {
            null
        } else {
            manager.players[index]?.first
        }
        // Only pauses; the player stays registered so a later play at the same index can resume
        // it.
        player?.pause()
    }

    /**
     * Stop all playback and state observer.
     */
    fun stopAll() {
        playbackManager.apply {
            players.forEach {
                it.value.first.state.removeObserver(it.value.second)
                it.value.first.release()
            }
            // Clearing after the loop avoids changing the map while iterating it, and resetting
            // the index makes stopCurrent a no-op.
            players.clear()
            currentIndex = Int.MIN_VALUE
        }
    }

    fun play(index: Int, uriString: String) {
        val manager = playbackManager
        if (index == Int.MIN_VALUE){
            // Int.MIN_VALUE is the no-current-player sentinel, so it cannot name a real player.
            throw IllegalStateException("Invalid index!! Use other index.")
        }
        manager.coroutineScope.launch {
            manager.playAudio(index, uriString)
        }
    }
}
