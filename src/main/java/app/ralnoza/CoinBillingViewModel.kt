/*
 * Exposes the billing repository's purchase state and coin status, and merges its billing items
 * with locally held pending purchases into one mediator.
 */
package app.ralnoza

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import billing.BillingRepository
import com.android.billingclient.api.Purchase
import coin.CoinRepository
import app.camera.FunctionObserver

class CoinBillingViewModel(val billingRepository: BillingRepository,
                           val coinRepository: CoinRepository) :
    ViewModel() {

    val purchaseState = billingRepository.purchaseState

    /**
     * Starts empty, so the mediator's second source has a value before any pending purchase is
     * posted.
     */
    val pendingItems = MutableLiveData<List<Purchase>>(emptyList())

    // Combines the repository's billing items with the pending items
    val mediator = DialogDecision(0).apply {
        addSource(billingRepository.billingItems, FunctionObserver(6, MediatorSourceHandler(this, 0)))
        addSource(pendingItems, FunctionObserver(6, MediatorSourceHandler(this, 1)))
    }

    val coinStatus = billingRepository.coinStatus
}
