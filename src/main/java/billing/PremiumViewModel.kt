package billing

import androidx.lifecycle.ViewModel as l1_2
import androidx.lifecycle.LifecycleObserver as y_2
import com.bratetra.alrovio.data.preference.UserPref
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import app.billing.ReceiptRepository
import app.action.UserRepository

class PremiumViewModel(
    val billingRepository: ReceiptRepository,
    val userRepository: UserRepository
) : l1_2(), y_2, CoroutineScope {

    val plans = billingRepository.purchasesLiveData

    val purchaseResult = billingRepository.consumables

    val isLoading = billingRepository.receipts

    val errorMessage = billingRepository.billingStatus

    // Shared by every launch so that onCleared() can cancel them.
    private val job = SupervisorJob()

    /**
     * Reads the stored user id, fetches that profile, then writes it back under the same id.
     */
    suspend fun syncProfile() {
        val userId = UserPref.user.id
        val user = userRepository.fetchProfile(userId)
        userRepository.updateProfile(userId, user)
    }

    /**
     * Cancels only the children, so the SupervisorJob stays active and later launches in this
     * scope still run.
     */
    override fun onCleared() = coroutineContext.cancelChildren()

    /**
     * Every launch runs on the main thread and shares the one job, so cancelling that job's
     * children stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
