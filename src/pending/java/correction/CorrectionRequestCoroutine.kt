/*
 * Fetches the correction for a question through `ApiCaller.safeApiCall` and passes the outcome to
 * `lineState.i` as a Result. A success carries the body's `contentCorrection`, and an error or
 * failure carries a Throwable.
 */
package correction

import app.audio.ApiCaller
import app.country.ErrorResult
import app.country.FailureResult
import app.country.SuccessResult
import app.country.TranslationEmpty
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity

internal suspend fun CorrectionViewModel.requestCorrection(questionId: Long) {
    // `requireNotNull` throws IllegalArgumentException when a successful response has no body.
    when (val response = ApiCaller.safeApiCall { repository.apiClient.fetchCorrection(questionId) }) {
        is SuccessResult -> lineState.i(Result.success(requireNotNull(response.body).contentCorrection))
        is ErrorResult -> lineState.i(Result.failure<ContentCorrectionEntity?>(Throwable(response.errorMessage)))
        is FailureResult -> lineState.i(Result.failure<ContentCorrectionEntity?>(response.throwable))
        // An empty result sends nothing, so `lineState` receives no value for this request.
        TranslationEmpty -> Unit
    }
}
