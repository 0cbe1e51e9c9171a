/*
 * Runs a sign-in request through the view model's repository API in one of two ways chosen by
 * type. Type 0 awaits the call and returns its result, so any error reaches the caller. Any other
 * type runs the call on the default dispatcher, reports the outcome as an event instead of
 * throwing, and returns Unit.
 */
package app.account

import app.accountsetting.SyncSource
import com.bratetra.alrovio.data.entity.SignInParamsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

class SignInCoroutine(val viewModel: SyncSource,
                      val signInParamsEntity: SignInParamsEntity,
                      val type: Int
) {

    suspend fun execute(): Any =
        when (type) {
            0 -> {
                viewModel.repository.api.signInCall(signInParamsEntity).await()
            }
            else -> {
                // runCatching catches every Throwable, CancellationException included, so a
                // cancelled sign-in is posted as Failure.
                kotlin.runCatching {
                    withContext(Dispatchers.Default) {
                        viewModel.repository.api.signInCall(signInParamsEntity)
                            .await()
                    }
                    // postValue lets this be called from off the main thread. Success is posted
                    // only after await completes without throwing.
                    viewModel.events.postValue(ReportState.Success)
                }.onFailure {
                    viewModel.events.postValue(ReportState.Failure)
                }
                // The Result is discarded; callers of this branch always get Unit.
                Unit
            }
        }
}
