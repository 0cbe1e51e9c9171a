/*
 * Exposes the repository's billing state to the UI, plus a live event value that starts at 1.
 */
package app.ui.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import billing.BillingRepository

class BillingViewModel (
    billingRepository: BillingRepository
) : ViewModel() {

    val billingState = billingRepository.billingState
    val events = MutableLiveData(1)
}
