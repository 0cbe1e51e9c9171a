/*
 * Exposes the billing repository's LiveData streams to the UI and runs coroutines on the main
 * thread under its own SupervisorJob. The two suspend methods hand off to the repositories: one
 * loads plan details, the other re-fetches the stored user's profile and writes it back.
 */
package app.billing2

import androidx.lifecycle.ViewModel
import app.action.UserRepository
import billing.BillingRepository
import com.bratetra.alrovio.data.preference.UserPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

class BillingViewModel(
    val billingRepository: BillingRepository,
    val userRepository: UserRepository
) : ViewModel(), androidx.lifecycle.LifecycleObserver, CoroutineScope {
    /**
     * A supervisor job keeps one failing child coroutine from cancelling its siblings.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    val productsLiveData = billingRepository.products
    val purchaseStateLiveData = billingRepository.purchaseState
    val errorLiveData = billingRepository.error
    val loadingLiveData = billingRepository.loading
    val productDetailsLiveData = billingRepository.productDetails

    override fun onCleared() {
        // Cancels every coroutine launched in this scope when the view model is cleared.
        coroutineContext.cancelChildren()
    }

    /**
     * Loads the store's details of the premium plans on sale into [productDetailsLiveData].
     */
    suspend fun getProductDetails() = billingRepository.fetchSubscriptionDetails()

    suspend fun loadProfileAndSync() {
        val userId = UserPref.user.id
        userRepository.getProfile(userId).let { userRepository.updateProfile(userId, it) }
    }
}
