/*
 * Sends a diamond payout request and publishes the outcome through LiveData: a loading flag, the
 * payout returned on success, and the whole result on failure or exception. The screen calls
 * payout, observes these values and can cancel the returned Job.
 */
package app.diamond

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ApiDispatcherHolder
import app.audio.ApiCaller
import app.network.ApiEmpty
import app.network.ApiFailure
import app.network.ApiResult
import app.network.ApiSuccess
import app.network.ApiThrowable
import app.profile3.ProfileRepository
import com.bratetra.alrovio.data.entity.DiamondPayoutEntity
import com.bratetra.alrovio.data.entity.DiamondPayoutResponseEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DiamondPayoutViewModel(
    val repository: ApiDispatcherHolder,
    val residenceSettingsRepository: ProfileRepository
) : ViewModel() {

    /**
     * Starts as true, so observers see loading even before the first request.
     */
    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> = _loading

    private val _payout = MutableLiveData<DiamondPayoutEntity?>()
    val payout: LiveData<DiamondPayoutEntity?> = _payout

    private val _message = MutableLiveData("")
    val message: LiveData<String> = _message

    private val _error = MutableLiveData<ApiResult<DiamondPayoutResponseEntity>>()
    val error: LiveData<ApiResult<DiamondPayoutResponseEntity>> = _error

    fun payout(amount: Int, isAgreed: Boolean): Job = viewModelScope.launch {
        _loading.value = true
        val result = ApiCaller.call { repository.payout(amount, isAgreed) }
        // A success whose body or data is null posts a null payout, and an empty result changes
        // neither payout nor error.
        when (result) {
            is ApiSuccess -> _payout.value = result.body?.data?.diamondPayout
            is ApiFailure, is ApiThrowable -> _error.value = result
            is ApiEmpty -> Unit
        }
        // This runs after every branch of the when, so loading clears whatever the result type.
        _loading.value = false
    }
}
