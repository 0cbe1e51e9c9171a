package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as k0_2
import app.api2.ApiDispatcherHolder as BlockDialogCallback
import com.bratetra.alrovio.data.preference.UserPrefEntity

class CoinViewModel(val currentUser: UserPrefEntity, val repository: BlockDialogCallback) : ViewModel() {
    val resultData: k0_2<Any> = k0_2<Any>()
    val result: k0_2<Any> = resultData
    val messageData: k0_2<Any> = k0_2<Any>()
    val message: k0_2<Any> = messageData
    /**
     * Loading starts as true, so the loading observer sees the loading state before the first
     * result arrives.
     */
    val _isLoadingData: k0_2<Boolean> = k0_2<Boolean>(true)
    val isLoading: k0_2<Boolean> = _isLoadingData
}
