package diamond

import app.audio.ApiCaller
import app.country.ErrorResult
import app.country.FailureResult
import app.country.SuccessResult
import app.country.TranslationEmpty
import app.payout.DiamondPayoutRepository
import com.bratetra.alrovio.data.entity.DiamondPayoutParamEntity
import com.bratetra.alrovio.data.entity.DiamondPayoutResponseEntity
import kotlinx.coroutines.CoroutineScope

sealed class DiamondPayoutLambda {
  class VM(
    private val receiver: DiamondPayoutViewModel,
    private val masterCurrencyId: Int,
    private val hasAuthorization: Boolean
  ) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
      // Loading is set on entry and cleared after every result kind, including TranslationEmpty,
      // so the indicator never stays on once a call returns.
      receiver.loadingState.value = true
      when (val response = ApiCaller.safeApiCall { receiver.repository.fetchDiamondPayout(masterCurrencyId, hasAuthorization) }) {
        is SuccessResult -> {
          // A null response or missing data leaves payoutResult null rather than keeping the
          // previous value.
          receiver.payoutResult.value = (response.value as DiamondPayoutResponseEntity?)?.data?.diamondPayout
        }
        is ErrorResult, is FailureResult -> {
          receiver.error.value = response
        }
        is TranslationEmpty -> {
        }
      }
      receiver.loadingState.value = false
    }
  }

  class Repo(
    private val repository: DiamondPayoutRepository,
    private val masterCurrencyId: Int,
    private val hasAuthorization: Boolean
  ) : suspend (CoroutineScope) -> DiamondPayoutResponseEntity {
    override suspend operator fun invoke(scope: CoroutineScope): DiamondPayoutResponseEntity {
      // The scope argument is not used; the two constructor values go straight into the request
      // parameters.
      return repository.client.requestDiamondPayout(DiamondPayoutParamEntity(masterCurrencyId, hasAuthorization))
    }
  }
}
