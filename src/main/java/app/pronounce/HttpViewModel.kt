/*
 * Holds two lazily created objects for the pronunciation editor. The one cast to
 * AudioPlayerManager is the player this AudioPlayerHost hands out and feeds recordingPlayback. The
 * one cast to CountdownTimer supplies the timer and finished LiveData.
 */
package app.pronounce

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.audio.AudioPlayerHost
import app.audio.AudioPlayerManager
import app.audio.CountdownTimer
import app.audio.PlayerState
import app.audio.PlayingState
import okhttp3.OkHttpClient

class HttpViewModel(@JvmField val okHttpClient: OkHttpClient) : ViewModel(), AudioPlayerHost {

    private val repositoryLazy = lazy(ViewModelFactory(this, 1))

    private val apiLazy = lazy(ViewModelFactory(this, 0))
    override fun getPlayerManager() = apiLazy.value as AudioPlayerManager

    /**
     * Whether the editor's own recording (player index -20) is playing, for the audio thumbnail's
     * play and pause buttons.
     */
    val recordingPlayback: LiveData<Boolean> by lazy {
        getPlayerManager().status.map { (index, state) ->
            index == -20 && (state == PlayerState.PLAY || state is PlayingState)
        }
    }

    val repositories get() = repositoryLazy.value as CountdownTimer
    /**
     * Property initializers run in declaration order, so repositoryLazy must be declared above
     * this line. Reading repositories here creates its lazy value while the view model is being
     * constructed.
     */
    val repositoryCache = repositories.timer
    val repositoryRemote = repositories.finishedLiveData
    override fun onCleared() {
        releaseAll()
    }
}
