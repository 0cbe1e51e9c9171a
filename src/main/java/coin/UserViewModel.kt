package coin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api2.ApiDispatcherHolder as BackgroundThread
import com.bratetra.alrovio.data.entity.response.User
import com.bratetra.alrovio.data.preference.UserPrefEntity

class UserViewModel(
    private val currentUser: UserPrefEntity,
    private val repository: BackgroundThread
) : ViewModel() {
    /**
     * flag starts as true. text and list start with no value, so their observers get nothing until
     * something is set.
     */
    private val flagMutable = MutableLiveData<Boolean>(true)
    val flag: LiveData<Boolean> = flagMutable

    private val textMutable = MutableLiveData<String>()
    val text: LiveData<String> = textMutable

    val listMutable = MutableLiveData<List<User>>()
    val list: LiveData<List<User>> = listMutable
}
