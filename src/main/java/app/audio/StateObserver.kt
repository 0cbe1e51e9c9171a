package app.audio

import androidx.lifecycle.Observer

/**
 * Relays one player's state to the manager, paired with its index. A failed player is released
 * and forgotten, and the manager then has no current player.
 */
class StateObserver(private val manager: AudioPlayerManager, private val index: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        if (value is ErrorState) {
            manager.releasePlayer(index)
            manager.currentIndex = Int.MIN_VALUE
        }
        manager.mutableStatus.value = index to value
    }
}
