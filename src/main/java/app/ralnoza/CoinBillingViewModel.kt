package app.ralnoza

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import billing.BillingRepository
import billing.Fail as PurchaseFailure
import com.android.billingclient.api.ProductDetails as ProductItem
import com.android.billingclient.api.Purchase
import coin.CoinRepository
import app.camera.FunctionObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoinBillingViewModel(val billingRepository: BillingRepository,
                           val coinRepository: CoinRepository) :
    ViewModel() {

    /**
     * This is the repository's own object, so observers see repository updates directly.
     */
    val purchaseState = billingRepository.purchaseState

    /**
     * Starts as an empty list, not null.
     */
    val pendingItems = MutableLiveData<List<Purchase>>(emptyList())

    // Combines the repository's billing items with the pending items
    val mediator = DialogDecision(0).apply {
        // Handler index 0 reacts to billing items and index 1 to pending items.
        addSource(billingRepository.billingItems, FunctionObserver(6, MediatorSourceHandler(this, 0)))
        addSource(pendingItems, FunctionObserver(6, MediatorSourceHandler(this, 1)))
    }

    val coinStatus = billingRepository.coinStatus

    suspend fun launchBillingFlow(activity: Activity, product: ProductItem) {
        // Any exception from the purchase flow on the IO dispatcher becomes a PurchaseFailure instead
        // of propagating. The returned list is discarded.
        runCatching {
            withContext(Dispatchers.IO) { billingRepository.launchBillingFlow(activity, product) }
        }.onFailure { throwable ->
            purchaseState.postValue(PurchaseFailure(throwable))
        }
    }

    suspend fun updatePurchases(mode: Int, purchase: List<Purchase>) {
        // Mode 0 processes purchases and any other value completes them.
        when(mode) {
            0-> {
                billingRepository.processPurchases(purchase)
            }
            else -> billingRepository.completePurchases(purchase)
        }
    }

    suspend fun handlePurchases(purchases: List<Purchase>) {
        // Purchases are handled in list order. An empty list does nothing, and an exception skips the
        // rest.
        purchases.forEach {
            billingRepository.handlePurchase(it)
        }
    }
}
