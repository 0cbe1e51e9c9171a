package app.ralnoza

import android.app.Activity
import billing.Fail as PurchaseFailure
import com.android.billingclient.api.ProductDetails as ProductItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoinBillingViewModel.launchBillingFlow(activity: Activity, product: ProductItem) {
    // Any exception from the purchase flow on the IO dispatcher becomes a PurchaseFailure instead
    // of propagating. The returned list is discarded.
    runCatching {
        withContext(Dispatchers.IO) { billingRepository.launchBillingFlow(activity, product) }
    }.onFailure { throwable ->
        purchaseState.postValue(PurchaseFailure(throwable))
    }
}
