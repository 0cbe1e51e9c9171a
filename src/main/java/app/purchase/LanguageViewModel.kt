/*
 * Holds the state behind a language or country selector, plus a countdown timer and an audio
 * player manager. findLanguage and findOption search lists copied from LanguageRegistry and
 * CountryInfoManager when the view model is built, fall back to the first default entry, and store
 * the match's id in selectedId, which both lookups share. onCleared calls the host's releaseAll.
 */
package app.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerHost
import app.audio.AudioPlayerManager
import app.audio.PlayerState
import app.audio.PlayingState
import app.audio.CountdownTimer
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import app.country.LanguageRegistry
import okhttp3.OkHttpClient

class LanguageViewModel(
    val okHttpClient: OkHttpClient
) : ViewModel(), AudioPlayerHost {
    val repository by lazy { CountdownTimer(viewModelScope) }
    /**
     * Reading remainingTimeLiveData here creates the lazy timer while the view model is being
     * built.
     */
    val liveData = repository.remainingTimeLiveData
    val statusStore = repository.finishedLiveData

    /**
     * Although lazy, this manager is also created during construction, because recordingPlayback's
     * initializer reads api.status.
     */
    val api by lazy { AudioPlayerManager(okHttpClient) }

    /**
     * Whether the composer's own recording (player index -20) is playing, for the audio
     * thumbnail's play and pause buttons.
     */
    val recordingPlayback: LiveData<Boolean> = api.status.map { (index, state) ->
        index == -20 && (state == PlayerState.PLAY || state is PlayingState)
    }

    var selectedId: Long = -1
    var hasLoaded = false
    /** Whether the language or country chosen in the selector is not one of the user's own. */
    var isUnregistered = false


    private val languages = LanguageRegistry.languages.values.toList()
    var defaultLanguages = emptyList<LanguageInfo>()

    /**
     * A null or unmatched id, such as null, returns the first default language. If the defaults
     * are empty it returns null and leaves selectedId unchanged.
     */
    fun findLanguage(idToMatch: Long?): LanguageInfo? {
        return (languages.firstOrNull {
            it.idAsLong == idToMatch
        } ?: defaultLanguages.firstOrNull())?.also {
            selectedId = it.idAsLong
        }
    }

    private val options = CountryInfoManager.countryInfoMap.values.toList()
    var defaultOptions = emptyList<CountryInfo>()
    override fun getPlayerManager(): AudioPlayerManager = api

    fun findOption(idToMatch: Long?): CountryInfo? {
        return (options.firstOrNull {
            // toInt keeps only the low 32 bits, so 4294967297L matches the country with id 1.
            it.id == idToMatch?.toInt()
        } ?: defaultOptions.firstOrNull())?.also {
            selectedId = it.id.toLong()
        }
    }


    override fun onCleared() {
        releaseAll()
    }
}
