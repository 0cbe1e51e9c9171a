package answer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerHost
import app.audio.AudioPlayerManager
import app.audio.CountdownTimer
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

    fun release() {
        releaseAll()
    }
}
