/*
 * Fetches one page of coin history in the view model's scope and publishes it to a LiveData chosen
 * by type. CREDIT results go to history, DEBIT results go to records, and failures other than
 * cancellation go to errorMutable. The mutable fields are public, and CoinHistoryFragment writes
 * them directly to reset them before it observes.
 */
package coin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ApiDispatcherHolder
import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoinHistoryViewModel(private val repository: ApiDispatcherHolder) : ViewModel() {
    val historyMutable = MutableLiveData<CoinHistoriesResponseEntity>()
    val history: LiveData<CoinHistoriesResponseEntity> = historyMutable

    val recordsMutable = MutableLiveData<CoinHistoriesResponseEntity>()
    val records: LiveData<CoinHistoriesResponseEntity> = recordsMutable

    val errorMutable = MutableLiveData<Throwable>()

    /**
     * Each call starts its own coroutine and none cancels an earlier one, so overlapping requests
     * are posted in the order they finish.
     */
    fun loadHistory(coinHistoryType: CoinHistoryType, page: Int) {
        viewModelScope.launch {
            runCatching {
                // The fetch runs on the dispatcher held in repository.dispatcher. A failed fetch
                // ends up in onFailure.
                withContext(repository.dispatcher) {
                    repository.apiClient.getCoinHistories(coinHistoryType.value, page)
                }
            }.onSuccess { now ->
                when(coinHistoryType) {
                    CoinHistoryType.CREDIT -> historyMutable.postValue(now)
                    CoinHistoryType.DEBIT -> recordsMutable.postValue(now)
                }
            }.onFailure {
                // Cancellation is rethrown so that it keeps propagating when the scope is cleared,
                // instead of being reported as an error.
                if (it is CancellationException) throw it
                // Assigned directly because the coroutine runs on the main dispatcher of
                // viewModelScope once withContext returns.
                errorMutable.value = it
            }
        }
    }
}
