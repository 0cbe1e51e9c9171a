/*
 * Holds account state for the UI and deletes the signed-in account through the repository's API.
 * Coroutines launched here run on the main dispatcher under a supervisor job, so one failing child
 * does not cancel the others, and all children are cancelled when the view model is cleared.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import repository.AccountRepository
import app.action.UserRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class AccountViewModel(val repository: AccountRepository,
                       private val userRepository: UserRepository) : ViewModel(), CoroutineScope {
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Read-only view of state; being a getter, it reads the private field on each access, so
     * declaring it above that field is fine.
     */
    val stateView get() = state as LiveData<AccountState>
    private val state = MutableLiveData<AccountState>()

    val events = MutableLiveData<ReportState>()

    /**
     * Deletes the signed-in account on the server: [onSuccess] runs when it answers 2xx,
     * [onFailure] on any other answer or when the request fails.
     */
    fun deleteAccount(onSuccess: () -> Unit, onFailure: () -> Unit) {
        launch {
            try {
                if (repository.api.deleteUser().isSuccessful) {
                    onSuccess()
                } else {
                    onFailure()
                }
            } catch (e: CancellationException) {
                // Rethrowing lets a cancelled delete stop quietly instead of reporting it through
                // onFailure.
                throw e
            } catch (e: Exception) {
                onFailure()
            }
        }
    }

    override fun onCleared() {
        // Cancels running children such as a pending delete; the job itself stays active.
        coroutineContext.cancelChildren()
    }
}
