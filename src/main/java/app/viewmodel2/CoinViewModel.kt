/*
 * Keeps the coin screen's state for the current user: a result, a message and a loading flag, each
 * reachable under two names that refer to one object.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.api2.ApiDispatcherHolder
import com.bratetra.alrovio.data.preference.UserPrefEntity

class CoinViewModel(val currentUser: UserPrefEntity, val repository: ApiDispatcherHolder) : ViewModel() {
    val resultData: MutableLiveData<Any> = MutableLiveData<Any>()
    val result: MutableLiveData<Any> = resultData
    val messageData: MutableLiveData<Any> = MutableLiveData<Any>()
    val message: MutableLiveData<Any> = messageData
    /**
     * Created holding true rather than empty.
     */
    val _isLoadingData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
    val isLoading: MutableLiveData<Boolean> = _isLoadingData
}
