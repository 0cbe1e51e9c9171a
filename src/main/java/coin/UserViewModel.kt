package coin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api2.ApiDispatcherHolder
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.entity.response.User
import com.bratetra.alrovio.data.preference.CoinPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import kotlinx.coroutines.withContext
import retrofit2.await

class UserViewModel(
    private val currentUser: UserPrefEntity,
    private val repository: ApiDispatcherHolder
) : ViewModel() {
    /**
     * flag starts as true. text and list start with no value, so their observers get nothing until
     * something is set.
     */
    private val flagMutable = MutableLiveData<Boolean>(true)
    val flag: LiveData<Boolean> = flagMutable

    /**
     * The signed-in user's coins, as [start] loads them.
     */
    private val textMutable = MutableLiveData<UserCoinEntity>()
    val text: LiveData<UserCoinEntity> = textMutable

    val listMutable = MutableLiveData<List<User>>()
    val list: LiveData<List<User>> = listMutable

    /**
     * Loads the signed-in user's coins from the server into [text] (and [CoinPref]); [flag] is
     * true while it loads. A failure leaves the last coins in place.
     */
    suspend fun start() {
        flagMutable.value = true
        runCatching {
            withContext(repository.dispatcher) {
                repository.apiClient.getProfileForStreamer(currentUser.id, null).await().profile.getCoin()
            }
        }.onSuccess {
            CoinPref.putCoin(it)
            textMutable.value = it
        }
        flagMutable.value = false
    }
}
