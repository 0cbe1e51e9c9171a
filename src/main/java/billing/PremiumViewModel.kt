package billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import com.bratetra.alrovio.data.preference.UserPref
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import app.billing.ReceiptRepository
import app.action.UserRepository
import logging.ErrorReporter

class PremiumViewModel(
    val repository: ReceiptRepository,
    val userRepository: UserRepository
) : ViewModel(), LifecycleObserver, CoroutineScope {

    /**
     * The billing state (a PurchaseState): RepositoryLambda posts Error to it, the screens observe
     * it.
     */
    val plans = repository.billingStatus

    /** The purchases the billing client reports (PremiumEventHandler reads their products). */
    val purchases = repository.purchasesLiveData

    val purchaseResult = repository.consumables

    val isLoading = repository.receipts

    val errorMessage = repository.billingStatus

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
     * On the billing client's default state: sends the receipts of the store's current purchases,
     * then re-reads the profile, which carries the premium state (as the billing screen does). A
     * failure is reported, not thrown; a cancellation (the screen closed) is passed on.
     */
    suspend fun launchBillingFlow() {
        try {
            repository.runInCoroutineScope(true)
            syncProfile()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.instance.e(e)
        }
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
