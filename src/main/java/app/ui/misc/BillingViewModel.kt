package app.ui.misc

import androidx.lifecycle.MutableLiveData as j0_2
import androidx.lifecycle.ViewModel as l1_2
import app.billing.ReceiptRepository

class BillingViewModel constructor(billingRepository: ReceiptRepository) : l1_2() {
    /**
     * Exposes the repository's consumables directly to observers.
     */
    val billingStatus = billingRepository.consumables

    /**
     * The dialogs' button events (tag, button, data) that the screens sharing this view model observe.
     */
    val loadingState = j0_2<DialogEvent>()
}
