package app.coin.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.k0_2
import app.billing.ReceiptRepository
import coin.BlockDialogCallback

class CoinBillingViewModel(
    billingRepository: ReceiptRepository,
    coinRepository: BlockDialogCallback
) : ViewModel() {
    val billingRepository = billingRepository
    val coinRepository = coinRepository
    val billingState = billingRepository.purchasesLiveData
    /**
     * Starts as an empty list, so the first merge has items to combine even before a selection
     * exists.
     */
    val selectedItems = k0_2<List<Any>>(emptyList())
    val mediator = DialogType()
    val eventLiveData = billingRepository.billingStatus

    init {
        // The list shown on screen follows both the products and the selected items
        val source = mediator
        source.addSource(billingRepository.subscriptions) { products -> source.onProductsChanged(products) }
        source.addSource(selectedItems) { items -> source.onItemsChanged(items) }
    }
}
