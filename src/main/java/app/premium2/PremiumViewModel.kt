/*
 * Runs profile and subscription requests against the user repository in viewModelScope. Each
 * outcome goes back through callbacks the caller passes in, not through observable state. No
 * result is kept between calls, and each method launches its own coroutine.
 */
package app.premium2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.UserRepository
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.SubscriptionEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.Logger

class PremiumViewModel constructor(private val userRepository: UserRepository) : ViewModel() {

    fun loadProfile(
        userId: Long,
        onSuccess: (ProfileEntity) -> Unit,
        onFailure: () -> Unit,
        onComplete: (ProfileEntity?) -> Unit
    ) {

        viewModelScope.launch {
            // The callbacks run inside runCatching, so an exception thrown by onSuccess or
            // onComplete also lands in the failure branch.
            runCatching {
                val profile = userRepository.getProfile(userId)
                onSuccess(profile)
                onComplete(profile)
            }.onFailure {
                // Rethrowing cancellation keeps a cleared view model from reporting it as a failed
                // load.
                if (it is CancellationException) throw it
                Logger.error(it)
                onFailure()
                onComplete(null)
            }
        }
    }

    fun syncSubscription(
        onSuccess: (SubscriptionEntity) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        viewModelScope.launch {
            // Any Throwable from getSubscription, cancellation included, is passed to onFailure
            // without being logged.
            runCatching {
                userRepository.getSubscription()
            }.onSuccess {
                onSuccess(it)
            }.onFailure {
                onFailure(it)
            }
        }
    }

    fun updateProfile(
        userId: Long?,
        profile: ProfileEntity,
        onSuccess: () -> Unit,
        onComplete: () -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch {
            runCatching {
                // A null userId throws here and takes the failure path, so onFailure and then
                // onComplete still run.
                userRepository.updateProfile(userId!!, profile)
                onSuccess()
                onComplete()
            }.onFailure {
                Logger.error(it)
                onFailure()
                onComplete()
            }
        }
    }
}
