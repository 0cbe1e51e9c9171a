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

class AccountViewModel(val repository: AccountRepository,
                       private val userRepository: UserRepository) : ViewModel(), CoroutineScope {
    /**
     * SupervisorJob means one failed child coroutine does not cancel the others.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * This is a read-only view of state, so observers cannot push new values into it.
     */
    val stateView get() = state as LiveData<AccountState>
    private val state = MutableLiveData<AccountState>()

    val events = MutableLiveData<ReportState>()

    override fun onCleared() {
        // Only the children are cancelled. The job itself stays active.
        coroutineContext.cancelChildren()
    }
}
