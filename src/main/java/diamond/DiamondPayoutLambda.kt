package diamond

import app.country.ApiResult
import app.country.ErrorResult
import app.country.FailureResult
import app.country.SuccessResult
import app.payout.DiamondPayoutRepository
import com.bratetra.alrovio.data.entity.DiamondPayoutParamEntity
import com.bratetra.alrovio.data.entity.DiamondPayoutResponseEntity
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

sealed class DiamondPayoutLambda {
  class VM(
    private val receiver: DiamondPayoutViewModel,
    private val masterCurrencyId: Int,
    private val hasAuthorization: Boolean
  ) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
      // Loading is set on entry and cleared after every result kind, so the indicator never stays
      // on once a call returns.
      receiver.loadingState.value = true
      when (val response = safeApiCall { Repo(receiver.repository, masterCurrencyId, hasAuthorization)(scope) }) {
        is SuccessResult -> {
          // A null response or missing data leaves payoutResult null rather than keeping the
          // previous value.
          receiver.payoutResult.value = (response.value as DiamondPayoutResponseEntity?)?.data?.diamondPayout
        }
        is ErrorResult, is FailureResult -> {
          receiver.error.value = response
        }
      }
      receiver.loadingState.value = false
    }
  }

  class Repo(
    private val repository: DiamondPayoutRepository,
    private val masterCurrencyId: Int,
    private val hasAuthorization: Boolean
  ) : suspend (CoroutineScope) -> Response<DiamondPayoutResponseEntity> {
    override suspend operator fun invoke(scope: CoroutineScope): Response<DiamondPayoutResponseEntity> {
      // The scope argument is not used; the two constructor values go straight into the request
      // parameters.
      return repository.client.requestDiamondPayout(DiamondPayoutParamEntity(masterCurrencyId, hasAuthorization))
    }
  }
}

/**
 * The payout request's response as an ApiResult: a 2xx with its body, an HTTP error with its error
 * body, or the exception the call threw.
 */
private suspend fun safeApiCall(call: suspend () -> Response<*>): ApiResult = try {
  val response = call()
  if (response.isSuccessful) {
    SuccessResult(response, response.body())
  } else {
    ErrorResult(response, response.code(), response.message(), response.errorBody()?.string())
  }
} catch (e: Exception) {
  FailureResult(e)
}
