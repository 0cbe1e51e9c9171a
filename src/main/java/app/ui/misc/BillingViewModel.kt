package app.ui.misc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ReceiptRepository
import billing.ProductType
import kotlinx.coroutines.launch

class BillingViewModel constructor(private val billingRepository: ReceiptRepository) : ViewModel() {
    /**
     * Exposes the repository's consumables directly to observers.
     */
    val billingStatus = billingRepository.consumables

    /**
     * The dialogs' button events (tag, button, data) that the screens sharing this view model observe.
     */
    val loadingState = MutableLiveData<DialogEvent>()

    /**
     * After a purchase screen returns with a purchase: reads the store's subscriptions again and
     * sends their receipts to the server, which keeps the premium state.
     */
    fun setPurchaseSubscriptionStatus() {
        viewModelScope.launch {
            billingRepository.processSubscriptions(
                billingRepository.billingClientLifecycle.queryPurchasesAsync(ProductType.Subscription)
            )
        }
    }
}
