package app.viewmodel2

import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads one page of the coin history of [historyType] on the repository's dispatcher and posts it
 * to the view model's data of that type; a failure goes to its error data instead.
 */
class FetchCoinHistoryCoroutine(
    private val viewModel: CoinHistoryViewModel,
    private val historyType: CoinHistoryType,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            withContext(viewModel.repository.dispatcher) {
                viewModel.repository.apiClient.getCoinHistories(historyType.value, page)
            }
        }.onSuccess { entity ->
            val historyData = when (historyType) {
                CoinHistoryType.CREDIT -> viewModel._creditHistoryData
                CoinHistoryType.DEBIT -> viewModel._debitHistoryData
            }
            // Posted, since the result arrives from a coroutine.
            historyData.postValue(entity)
        }.onFailure { error ->
            if (error is CancellationException) throw error
            viewModel._errorData.value = error
        }
    }
}
