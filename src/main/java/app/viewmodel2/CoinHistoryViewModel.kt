/*
 * Holds coin history responses in separate live data for credit and debit, plus a holder for
 * errors; CoinHistoryFragment fills the holder that matches its type and watches it.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.api2.ApiDispatcherHolder
import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity

class CoinHistoryViewModel(val repository: ApiDispatcherHolder) : ViewModel() {
    val _creditHistoryData: MutableLiveData<CoinHistoriesResponseEntity> = MutableLiveData<CoinHistoriesResponseEntity>()
    /**
     * Same object as _creditHistoryData, not a read-only copy.
     */
    val creditHistory: MutableLiveData<CoinHistoriesResponseEntity> = _creditHistoryData
    val _debitHistoryData: MutableLiveData<CoinHistoriesResponseEntity> = MutableLiveData<CoinHistoriesResponseEntity>()
    val debitHistory: MutableLiveData<CoinHistoriesResponseEntity> = _debitHistoryData
    val _errorData: MutableLiveData<Throwable> = MutableLiveData<Throwable>()
}
