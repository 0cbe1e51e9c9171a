package answer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerHost
import app.audio.AudioPlayerManager
import app.audio.CountdownTimer
import app.audio.PlayerState
import app.audio.PlayingState
import okhttp3.OkHttpClient

/**
 * The player manager and the countdown timer are both built on first use; the timer ticks in this
 * view model's scope.
 */
class ApiViewModel(val okHttpClient: OkHttpClient) : ViewModel(), AudioPlayerHost {
    private val apiLazy = lazy {
        AudioPlayerManager(okHttpClient)
    }

    private val repositoryLazy = lazy {
        CountdownTimer(viewModelScope)
    }

    /**
     * Reading repository here creates the timer while this view model is being constructed.
     */
    val loading = repository.remainingTimeLiveData
    val error = repository.finishedLiveData

    val repository: CountdownTimer
        get() = repositoryLazy.value

    override fun getPlayerManager(): AudioPlayerManager = this.apiLazy.value

    /**
     * Whether the editor's recording (player index -20) is playing, for the audio thumbnail's play
     * and pause buttons.
     */
    val recordingPlayback: LiveData<Boolean> by lazy {
        getPlayerManager().status.map { (index, state) ->
            index == -20 && (state == PlayerState.PLAY || state is PlayingState)
        }
    }

    fun release() {
        releaseAll()
    }
}
