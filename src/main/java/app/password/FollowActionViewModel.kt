/*
 * Holds the mail change screen's state: profile carries the loaded profile, and result carries
 * each ChangeMailState. Each method launches one coroutine in viewModelScope, which is cancelled
 * when the view model is cleared.
 */
package app.password

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LifecycleObserver

import app.action.UserRepository

import com.bratetra.alrovio.data.entity.ProfileEntity

import kotlinx.coroutines.launch

import repository.AccountRepository

class FollowActionViewModel(
    application: Application,
    val repository: AccountRepository
) : AndroidViewModel(application), LifecycleObserver {
    val result = MutableLiveData<ChangeMailState>()
    val profile = MutableLiveData<ProfileEntity>()

    fun load(userId: Long) {
        // The value is assigned directly, which is valid because viewModelScope runs on the main
        // dispatcher.
        viewModelScope.launch { profile.value = UserRepository.ProfileLoadAction(repository.api, userId) }
    }

    fun changeEmail(email: String) {
        // Only validates. The result observer calls update once PassValidateState arrives.
        viewModelScope.launch { ChangeEmailAction(this@FollowActionViewModel, email).validate() }
    }

    fun update(email: String) {
        viewModelScope.launch { ChangeEmailAction(this@FollowActionViewModel, email).patch() }
    }
}
