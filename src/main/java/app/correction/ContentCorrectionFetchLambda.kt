/*
 * Fetches one content correction through ApiCaller.safeCall and publishes it to the view model's
 * contentCorrectionData as a Result. An ApiEmpty response leaves the LiveData as it was.
 */
package app.correction

import app.api.ApiEmpty
import app.api.ApiFailure
import app.api.ApiSuccess
import app.api.ApiThrowable
import app.audio.ApiCaller

internal suspend fun CorrectionEditViewModel.loadContentCorrection(correctionId: Long) {
    val result = contentCorrectionData
    val response = ApiCaller.safeCall {
        repository.apiClient.getContentCorrectionEdit(correctionId)
    }
    // A success whose data is null throws from requireNotNull rather than posting a failure.
    when (response) {
        is ApiSuccess -> result.value = Result.success(requireNotNull(response.data).contentCorrection)
        is ApiFailure -> result.value = Result.failure(Throwable(response.message))
        is ApiThrowable -> result.value = Result.failure(response.throwable)
        is ApiEmpty -> Unit
    }
}
