package app.ralnoza

import android.app.Activity
import billing.Fail
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoinBillingViewModel.launchBillingFlow(activity: Activity, product: ProductDetails) {
    // Any exception from the purchase flow on the IO dispatcher becomes a Fail instead
    // of propagating. The returned list is discarded.
    runCatching {
        withContext(Dispatchers.IO) { billingRepository.launchBillingFlow(activity, product) }
    }.onFailure { throwable ->
        purchaseState.postValue(Fail(throwable))
    }
}
