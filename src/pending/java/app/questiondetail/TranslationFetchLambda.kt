package app.questiondetail

import com.bratetra.alrovio.data.entity.AnswerTranslationResultEntity
import com.bratetra.alrovio.data.entity.AnswerTranslationResultResponseEntity
import com.bratetra.alrovio.data.entity.AnswerTransliterationResponseEntity
import com.bratetra.alrovio.data.entity.QuestionTranslationResultEntity
import com.bratetra.alrovio.data.entity.QuestionTranslationResultResponseEntity
import com.bratetra.alrovio.data.entity.QuestionTransliterationResponseEntity
import com.bratetra.alrovio.data.preference.Translation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import app.country.ErrorResult
import app.country.FailureResult
import app.country.SuccessResult
import app.country.TranslationEmpty
import app.country.TranslationStatus
import app.audio.ApiCaller

/**
 * Runs one fetch for targetId; kind 0 and 1 are answer translation and transliteration, 2 and 3
 * are question translation and transliteration, and any other value acknowledges and then clears a
 * bookmark.
 */
class TranslationFetchLambda(
    private val viewModel: QuestionDetailViewModel,
    private val targetId: Long,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        when (kind) {
            // Any failure returns without posting, so the live data keeps its last value; only an
            // HTTP 403 posts a COUNT_OVER state.
            0 -> try {
                val answerTranslationResultResponseEntity = withContext(Dispatchers.IO) {
                    AcknowledgeScopeLambda(viewModel.answerRepository, targetId, 0).invoke()
                }
                viewModel.answerTranslationLiveData.i(Translation((answerTranslationResultResponseEntity as AnswerTranslationResultResponseEntity).translationResult,
                    TranslationStatus.SUCCEEDED))
            }
            catch(th: Throwable) {
                // A 403 is treated as the translation quota being used up, and the placeholder
                // entity carries targetId so observers can tell which answer hit the limit.
                if (th is HttpException && th.code() == 403) {
                    viewModel.answerTranslationLiveData.i(Translation(AnswerTranslationResultEntity(targetId), TranslationStatus.COUNT_OVER))
                }
                return
            }
            // Same flow as kind 0, but the result is paired with targetId because one live data
            // serves every answer's transliteration.
            1 -> try {
                val answerTransliterationResponseEntity = withContext(Dispatchers.IO) {
                    AcknowledgeScopeLambda(viewModel.answerRepository, targetId, 1).invoke()
                }
                viewModel.answerTransliterationLiveData.i(Pair(targetId, Translation(answerTransliterationResponseEntity as AnswerTransliterationResponseEntity,
                    TranslationStatus.SUCCEEDED)))
            }
            catch(th: Throwable) {
                if (th is HttpException && th.code() == 403) {
                    viewModel.answerTransliterationLiveData.i(Pair(targetId, Translation(AnswerTransliterationResponseEntity(), TranslationStatus.COUNT_OVER)))
                }
                return
            }
            // Question fetches go through safeApiCall, so a 403 can arrive either as an
            // ErrorResult code or as an HttpException inside a FailureResult; both branches must
            // post COUNT_OVER.
            2 -> when (val apiResult = ApiCaller.safeApiCall(SuspendQuestionFetch(viewModel, targetId, 0)::invoke)) {
                is SuccessResult -> {
                    // A SuccessResult with a null value throws here, outside safeApiCall, so the
                    // exception reaches the caller instead of being swallowed.
                    viewModel.questionTranslationLiveData.i(
                        (apiResult.value ?: throw IllegalArgumentException("Required value was null.")).let { response ->
                            Translation((response as QuestionTranslationResultResponseEntity).translationResult, TranslationStatus.SUCCEEDED)
                        })
                }
                is ErrorResult -> {
                    if (apiResult.code == 403) {
                        viewModel.questionTranslationLiveData.i(Translation(QuestionTranslationResultEntity(), TranslationStatus.COUNT_OVER))
                    }
                }
                is FailureResult -> {
                    with(apiResult.throwable) {
                        if (this is HttpException && code() == 403) {
                            viewModel.questionTranslationLiveData.i(Translation(QuestionTranslationResultEntity(), TranslationStatus.COUNT_OVER))
                        }
                    }
                }
                // TranslationEmpty posts nothing, leaving observers on their previous state.
                TranslationEmpty -> {
                    // Do nothing.
                }
            }
            3 ->  when (val apiResult = ApiCaller.safeApiCall(SuspendQuestionFetch(viewModel, targetId, 1)::invoke)) {
                is SuccessResult -> {
                    viewModel.questionTransliterationLiveData.i(
                        Translation(apiResult.value ?: throw IllegalArgumentException("Required value was null."), TranslationStatus.SUCCEEDED))
                }
                is ErrorResult -> {
                    if (apiResult.code == 403) {
                        viewModel.questionTransliterationLiveData.i(Translation(QuestionTransliterationResponseEntity(), TranslationStatus.COUNT_OVER))
                    }
                }
                is FailureResult -> {
                    with(apiResult.throwable) {
                        if (this is HttpException && code() == 403) {
                            viewModel.questionTransliterationLiveData.i(Translation(QuestionTransliterationResponseEntity(), TranslationStatus.COUNT_OVER))
                        }
                    }
                }
                TranslationEmpty -> {
                    // Do nothing.
                }
            }
            else -> {
                // If the acknowledge call fails, the method returns before the bookmark event, so
                // the event is only posted after a successful call.
                try {
                    withContext(Dispatchers.IO) {
                        AcknowledgeScopeLambda(viewModel.answerRepository, targetId, 2).invoke()
                    }
                } catch(th: Throwable) {
                    return
                }
                try {
                    // Posting the event cannot fail the whole call; any error is dropped.
                    viewModel.reportLiveData.i(ClearBookmarkEvent(targetId))
                } catch(th: Throwable) {
                    // ignore
                }
            }
        }
    }
}
