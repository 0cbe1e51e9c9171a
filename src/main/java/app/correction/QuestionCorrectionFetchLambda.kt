/*
 * Fetches a new question content correction and publishes it to questionCorrectionData, saving its
 * version on the view model first. Failures become Result.failure, and ApiEmpty changes nothing.
 */
package app.correction

import app.api.ApiEmpty
import app.api.ApiFailure
import app.api.ApiSuccess
import app.api.ApiThrowable
import app.audio.ApiCaller

internal suspend fun CorrectionEditViewModel.loadQuestionCorrection(correctionId: Long) {
    val result = questionCorrectionData
    val response = ApiCaller.safeCall {
        repository.apiClient.getNewContentCorrection(correctionId)
    }
    when (response) {
        is ApiSuccess -> {
            val data = requireNotNull(response.data)
            // This is set before the LiveData update, so observers that read questionVersion
            // already see the new value.
            questionVersion = data.version
            result.value = Result.success(data)
        }
        is ApiFailure -> result.value = Result.failure(Throwable(response.message))
        is ApiThrowable -> result.value = Result.failure(response.throwable)
        is ApiEmpty -> Unit
    }
}
