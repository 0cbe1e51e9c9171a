/*
 * Holds the state of the correction edit screen: two LiveData slots filled by
 * loadQuestionCorrection and loadContentCorrection, and the question version saved on a successful
 * question load. Audio playback goes through an AudioPlayerManager that is only built when first
 * requested.
 */
package app.correction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.answer2.QuestionRepository
import app.audio.AudioPlayerHost
import app.audio.AudioPlayerManager
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import com.bratetra.alrovio.data.entity.QuestionContentCorrectionEntity
import okhttp3.OkHttpClient

/**
 * Audio player state is managed by AudioPlayerManager via AudioPlayerHost delegation.
 */
class CorrectionEditViewModel(
    val repository: QuestionRepository,
    val okHttpClient: OkHttpClient,
) : ViewModel(), AudioPlayerHost {
    /**
     * Stays 0 until loadQuestionCorrection succeeds, then holds the loaded data's version.
     */
    var questionVersion: Int = 0
    val questionCorrectionData = MutableLiveData<Result<QuestionContentCorrectionEntity>>()
    val contentCorrectionData = MutableLiveData<Result<ContentCorrectionEntity>>()

    // --- Audio player (delegated to AudioPlayerManager) ---
    private val playerManagerLazy = lazy { AudioPlayerManager(okHttpClient) }
    /**
     * The lazy delegate builds the manager with okHttpClient on the first call and returns that
     * same instance on every later call.
     */
    override fun getPlayerManager(): AudioPlayerManager = playerManagerLazy.value

    override fun onCleared() {
        releaseAll()
    }
}
