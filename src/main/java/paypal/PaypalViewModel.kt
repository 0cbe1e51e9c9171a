package paypal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api2.ApiDispatcherHolder

/**
 * The paypal state
 */
class PaypalViewModel (val repository: ApiDispatcherHolder) : ViewModel() {
    /**
     * Starts as true so the progress container shows until the first fetch finishes.
     */
    val mutableLoading = MutableLiveData(true)
    val loading: LiveData<Boolean> = mutableLoading
    val mutableState = MutableLiveData<ResultKey>()
    val state: LiveData<ResultKey> = mutableState
    /**
     * Holds the last error, which the fragment shows as a toast.
     */
    val mutableResult = MutableLiveData<Throwable?>()
    val result: LiveData<Throwable?>  = mutableResult
}
