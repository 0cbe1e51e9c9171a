/*
 * Fetches the correction for one question through ApiCaller.safeApiCall and posts the outcome to
 * correctionState as a Result. Error results carry their message or throwable. TranslationEmpty
 * posts nothing and leaves the last value in place.
 */
package correction

import app.audio.ApiCaller
import app.country.ErrorResult
import app.country.FailureResult
import app.country.SuccessResult
import app.country.TranslationEmpty

internal class CorrectionLoadJob(private val viewModel: CorrectionViewModel, private val questionId: Long) {

    suspend fun load() {
        val correctionState = viewModel.correctionState

        when (val result = ApiCaller.safeApiCall { CorrectionFetchCoroutine(viewModel, questionId) }) {
            is ErrorResult -> correctionState.postValue(Result.failure(Throwable(result.message)))
            is SuccessResult -> {
                // A null success value throws here, and load does not catch it.
                val value = requireNotNull(result.value)
                // The version is stored before posting, so it is already in place when observers
                // receive the success.
                viewModel.version = value.version
                correctionState.postValue(Result.success(value))
            }
            is FailureResult -> correctionState.postValue(Result.failure(result.throwable))
            is TranslationEmpty -> {
            }
        }
    }
}
