/*
 * Holds the billing view state. billingState and eventLiveData come straight from
 * ReceiptRepository, and the mediator merges the repository's subscriptions with selectedItems
 * into the list the fragment shows.
 */
package app.coin.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.billing.ReceiptRepository
import app.api2.ApiDispatcherHolder

class CoinBillingViewModel(
    billingRepository: ReceiptRepository,
    coinRepository: ApiDispatcherHolder
) : ViewModel() {
    val billingRepository = billingRepository
    val coinRepository = coinRepository
    val billingState = billingRepository.purchasesLiveData
    /**
     * Starts as an empty list rather than unset.
     */
    val selectedItems = MutableLiveData<List<Any>>(emptyList())
    val mediator = DialogType()
    val eventLiveData = billingRepository.billingStatus

    init {
        // The list shown on screen follows both the products and the selected items
        val source = mediator
        source.addSource(billingRepository.subscriptions) { products -> source.onProductsChanged(products) }
        source.addSource(selectedItems) { items -> source.onItemsChanged(items) }
    }
}
