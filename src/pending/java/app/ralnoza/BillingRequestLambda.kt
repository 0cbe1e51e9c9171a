package app.ralnoza

import android.app.Activity
import billing.PurchaseFlowBlock
import billingstate.ProductItem
import app.billing2.PurchaseFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun CoinBillingViewModel.launchBillingFlow(activity: Activity, product: ProductItem) {
    // Any exception from the purchase flow on the IO dispatcher becomes a PurchaseFailure instead
    // of propagating. The returned list is discarded.
    runCatching {
        withContext(
            Dispatchers.IO,
            PurchaseFlowBlock(billingRepository, null, product, activity, null) as suspend CoroutineScope.() -> List<*>
        )
    }.onFailure { throwable ->
        purchaseState.i(PurchaseFailure(throwable))
    }
}
