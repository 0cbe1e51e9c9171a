/*
 * Holds the shared state for changing the mail address: the repository whose API client the send
 * coroutine calls, the latest profile for display and the latest change state posted to observers.
 */
package app.changepassword

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import profile2.ProfileRepository
import com.bratetra.alrovio.data.entity.ProfileEntity

/**
 * ViewModel for changing mail address.
 *
 * @constructor Create ChangeMailAddressViewModel.
 */
class ChangeMailAddressViewModel(
    application: Application, val repository: ProfileRepository
) : AndroidViewModel(application), LifecycleObserver {

    val stateLiveData: MutableLiveData<ChangeEmailState> = MutableLiveData()
    val emailLiveData: MutableLiveData<ProfileEntity> = MutableLiveData()
}
