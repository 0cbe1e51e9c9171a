package paypal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api2.ApiDispatcherHolder
import com.bratetra.alrovio.data.entity.PaypalAccountEntity
import com.bratetra.alrovio.data.preference.DiamondPref
import kotlinx.coroutines.CancellationException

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

    /**
     * Saves the entered address as the PayPal account and publishes the saved one as Updated; a
     * failure goes to result, as for the first load.
     */
    suspend fun registerPaypalEmail(email: String) {
        mutableLoading.value = true
        try {
            val response = repository.apiClient.savePaypalAccount(PaypalAccountEntity(email))
            DiamondPref.putDiamond(DiamondPref.diamond.copy(paypalAccountEmail = response.data.paypalAccount.email))
            mutableState.value = Updated(response.data.paypalAccount)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            mutableResult.value = e
        } finally {
            mutableLoading.value = false
        }
    }
}
