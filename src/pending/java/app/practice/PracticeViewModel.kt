package app.practice

import androidx.lifecycle.ViewModel
import app.audio.AudioPlaybackController
import app.audio.AudioPlaybackManager
import app.audio.QuestionItemState
import network.HttpClientProvider

/**
 * This class contains all mutable entities required for QuestionEditFragment.
 * Persists in case the system destroys the fragment to handle a configuration change.
 */
class PracticeViewModel(val okHttpClient: HttpClientProvider) : ViewModel(), AudioPlaybackController {
    /**
     * Created on first use, but the two lines below read it during construction, so it exists as
     * soon as the view model does.
     */
    val api: QuestionItemState by lazy { QuestionItemState(okHttpClient) }
    val endpoints = api.endpoints
    private val settings: AudioPlaybackManager by lazy { AudioPlaybackManager(okHttpClient) }
    val tokens = api.tokens

    /**
     * Stops all playback when the view model is discarded, so audio does not outlive the screen.
     */
    override fun onCleared() {
        stopAll()
    }

    /**
     * Always returns the same lazily created manager for this view model.
     */
    override fun getPlaybackManager(): AudioPlaybackManager {
        return settings
    }

}
