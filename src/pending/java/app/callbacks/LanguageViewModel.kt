/*
 * Holds the language and country lists for the question create/edit screen and remembers the last
 * chosen ID. It also owns the audio playback manager and question state, both built from one HTTP
 * client. The lists are copied out of the registries once, when the instance is created.
 */
package app.callbacks

import androidx.lifecycle.ViewModel
import com.bratetra.alrovio.data.LanguageInfo
import app.audio.AudioPlaybackController
import app.audio.AudioPlaybackManager
import app.audio.QuestionItemState
import lt.l0_2
import app.country.CountryInfo
import app.country.CountryRegistry
import app.country.LanguageRegistry

/**
 * Question create/edit画面で利用する言語・国一覧を管理するViewModel。
 *
 * - 言語一覧 ([languages])
 * - フィルタ済み言語一覧 ([filteredLanguages])
 * - 国一覧 ([levels])
 */
class LanguageViewModel(
    private val httpClient: l0_2,
) : ViewModel(), AudioPlaybackController {

    var isInitialized: Boolean = false

    override val playbackManager by lazy { AudioPlaybackManager(httpClient) }

    val repository by lazy { QuestionItemState(httpClient) }
    /**
     * Reading repository here forces the lazy QuestionItemState to be built during construction,
     * so only playbackManager stays deferred.
     */
    val apiService = repository.apiService
    val questionDefinition = repository.questionDefinition

    override fun onCleared() {
        stopAll()
    }

    /** 最後に選択された言語・国のID（未選択時は -1） */
    var lastSelectedId: Long = -1L

    /** 言語一覧 */
    val languages: List<LanguageInfo> = LanguageRegistry.languages.values.toList()
    /** フィルタ済みリスト */
    var filteredLanguages: List<LanguageInfo> = emptyList()

    /** 国一覧 */
    val levels: List<CountryInfo> = CountryRegistry.countriesById.values.toList()
    var selectedLevels: List<CountryInfo> = emptyList()

    /**
     * A missing or null ID falls back to the first filtered language, so filteredLanguages must be
     * set first. Any result found is stored in lastSelectedId.
     */
    fun findLanguageById(languageId: Long?): LanguageInfo? =
        (languages.firstOrNull { it.idAsLong == languageId }
            ?: filteredLanguages.firstOrNull())
            ?.also { lastSelectedId = it.idAsLong }

    /**
     * Same fallback rule as findLanguageById but over levels and selectedLevels, comparing the Int
     * country id.
     */
    fun findLevelById(languageId: Long?): CountryInfo? =
        (levels.firstOrNull { it.id == languageId?.toInt() }
            ?: selectedLevels.firstOrNull())
            ?.also { lastSelectedId = it.id.toLong() }
}
