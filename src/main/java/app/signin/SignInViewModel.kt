/*
 * Holds the sign-in state as LiveData starting at Idle, along with the API client and session
 * token repository used by signInWithEmail. state and mutableState are the same object.
 */
package app.signin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import api.ApiService
import com.bratetra.alrovio.R
import common.AbstractSessionTokenRepositoryImpl
import retrofit2.HttpException

class SignInViewModel(
    application: Application, val apiClient: ApiService, val sessionTokenRepository: AbstractSessionTokenRepositoryImpl
) : AndroidViewModel(application), LifecycleObserver {
    val mutableState = MutableLiveData<SignInEventObjects>(SignInEventObjects.Idle)
    val state: MutableLiveData<SignInEventObjects> = mutableState

    /** Puts the form back to idle (the e-mail sign-in screen calls it once its observers are on). */
    fun refresh() {
        mutableState.value = SignInEventObjects.Idle
    }

    companion object {
        fun toErrorMessageRes(e: Exception): Int {
            // Non-HTTP errors get -1 and so the common message. For example, a 422 maps to the
            // invalid message, while a 500 gets the common one.
            val responseCode = if (e is HttpException) e.code() else -1
            return if (responseCode == 406) {
                R.string.error_signin_spammer
            } else if (responseCode == 422) {
                R.string.error_signin_invalid_message
            } else {
                R.string.error_common_message
            }
        }
    }
}
