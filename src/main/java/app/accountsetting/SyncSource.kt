package app.accountsetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.ReportState
import com.bratetra.alrovio.data.entity.ProfileEntity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import repository.AccountRepository

/**
 * The account-setting screens' view model: the account screen observes the signed-in profile in
 * [accountSettingState], the activation-mail screen the outcome of its request in
 * [activationMailState], and [events] carries the outcome of a report.
 */
class SyncSource(val repository: AccountRepository) : ViewModel(), CoroutineScope {
    /**
     * SupervisorJob means one failed child coroutine does not cancel the others.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val accountSettingState = MutableLiveData<ProfileEntity>()

    val activationMailState = MutableLiveData<ReportState>()

    val events = MutableLiveData<ReportState>()

    override fun onCleared() {
        // Only the children are cancelled. The job itself stays active.
        coroutineContext.cancelChildren()
    }
}
