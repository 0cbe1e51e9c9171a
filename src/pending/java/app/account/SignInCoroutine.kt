package app.account

import app.async.awaitCall
import com.bratetra.alrovio.data.entity.SignInParamsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInCoroutine(val viewModel: AccountViewModel,
                      val signInParamsEntity: SignInParamsEntity,
                      val type: Int
) {

    suspend fun execute(): Any =
        when (type) {
            // Type 0 returns the sign-in response and lets failures propagate to the caller.
            0 -> {
                viewModel.repository.api.signIn(signInParamsEntity).awaitCall()
            }
            else -> {
                // Any other type swallows errors and reports the outcome through events as Success
                // or Failure, then returns Unit.
                kotlin.runCatching {
                    withContext(Dispatchers.Default) {
                        viewModel.repository.api.signIn(signInParamsEntity)
                            .awaitCall()
                    }
                    // postValue lets this be called from off the main thread. Success is posted
                    // only after awaitCall completes without throwing.
                    viewModel.events.postValue(ReportState.Success)
                }.onFailure {
                    viewModel.events.postValue(ReportState.Failure)
                }
                Unit
            }
        }
}
