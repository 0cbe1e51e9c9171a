package app.ui.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as i0_2
import billing.BillingRepository

class BillingViewModel (
    billingRepository: BillingRepository
) : ViewModel() {

    /**
     * Exposes the repository's billing state; the repository itself is not kept.
     */
    val billingState = billingRepository.billingState
    val events = i0_2(1)
}
