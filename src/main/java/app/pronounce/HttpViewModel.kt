package app.pronounce

import androidx.lifecycle.ViewModel
import app.audio.AudioPlayerHost
import app.audio.AudioPlayerManager
import app.audio.CountdownTimer
import okhttp3.OkHttpClient as HttpClient

class HttpViewModel(@JvmField val okHttpClient: HttpClient) : ViewModel(), AudioPlayerHost {

    /**
     * Each value is built on first access and cast where it is read; a wrong type throws
     * ClassCastException.
     */
    private val repositoryLazy = lazy(ViewModelFactory(this, 1))

    private val apiLazy = lazy(ViewModelFactory(this, 0))
    override fun getPlayerManager() = apiLazy.value as AudioPlayerManager

    val repositories get() = repositoryLazy.value as CountdownTimer
    /**
     * Reading repositories here forces repositoryLazy while the view model is being constructed.
     */
    val repositoryCache = repositories.timer
    val repositoryRemote = repositories.finishedLiveData
    override fun onCleared() {
        releaseAll()
    }
}
