package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as k0_2
import app.api2.ApiDispatcherHolder as BlockDialogCallback
import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity

/**
 * Each history exposes its mutable holder under a second name, and the fragment writes to the
 * underscored fields directly.
 */
class CoinHistoryViewModel(val repository: BlockDialogCallback) : ViewModel() {
    val _creditHistoryData: k0_2<CoinHistoriesResponseEntity> = k0_2<CoinHistoriesResponseEntity>()
    val creditHistory: k0_2<CoinHistoriesResponseEntity> = _creditHistoryData
    val _debitHistoryData: k0_2<CoinHistoriesResponseEntity> = k0_2<CoinHistoriesResponseEntity>()
    val debitHistory: k0_2<CoinHistoriesResponseEntity> = _debitHistoryData
    val _errorData: k0_2<Throwable> = k0_2<Throwable>()
}
