/*
 * Keeps the correction load result and line state as LiveData, together with the version that
 * CorrectionLoadJob records on success. It also holds an audio playback manager whose playback is
 * released when the view model is cleared.
 */
package correction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.audio.AudioPlaybackController
import app.audio.AudioPlaybackManager
import app.questiondetail.AnswerRepository
import com.bratetra.alrovio.data.entity.QuestionContentCorrectionEntity
import network.HttpClientProvider

class CorrectionViewModel(
    val repository: AnswerRepository,
    private val okHttpClient: HttpClientProvider
) : ViewModel(), AudioPlaybackController {
    /**
     * Stays 0 until a successful load stores the fetched version.
     */
    var version: Int = 0
    /**
     * Created only on first access.
     */
    override val playbackManager by lazy { AudioPlaybackManager() }

    val correctionState = MutableLiveData<Result<QuestionContentCorrectionEntity>>()
    val lineState = MutableLiveData<LineState>()

    override fun onCleared() {
        releasePlayback()
    }
}
