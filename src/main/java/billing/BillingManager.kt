/*
 * Connects to Play Billing for the lifecycle owner it observes and publishes the results as
 * LiveData. onCreate builds the client and starts its connection with this object as the listener.
 * Setup results move purchaseStatus to BillingConnected or Error, and onDestroy ends a ready
 * connection and resets the status to SelectedPlan. Purchase callbacks arrive in
 * onPurchasesUpdated, which either publishes purchases to purchaseUpdates or changes
 * purchaseStatus. The query and consume helpers wrap the client's async callbacks, so none of them
 * may run before onCreate has set billingClient.
 */
package billing

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.StandInBillingClient
import logging.ErrorReporter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * @class BillingManager
 * @usage Manager to communicate with google play billing library
 **/

class BillingManager(val application: Application) : PurchasesUpdatedListener,
    BillingClientStateListener, DefaultLifecycleObserver {

    /**
     * @ONCE STORE A UNIQUE INSTANCE OF BILLING CLIENT
     **/
    lateinit var billingClient: BillingClient

    /**
     * @LIVE_DATA - PURCHASE STATUS
     **/
    val purchaseStatus = MutableLiveData<PurchaseState>(PurchaseStatus.SelectedPlan)

    /**
     * A lost connection is ignored: purchaseStatus keeps its last value and nothing reconnects
     * from here.
     */
    override fun onBillingServiceDisconnected() {}

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only OK counts as connected; any other code becomes an Error status carrying the code
        // and the debug message.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            purchaseStatus.value = BillingConnected
            return
        }
        purchaseStatus.value = Error(Throwable("${billingResult.responseCode} : ${billingResult.debugMessage}"))
    }

    /**
     * @LIVE_DATA - PURCHASE UPDATES
     **/
    val purchaseUpdates = MediatorLiveData<List<Purchase>?>()

    /**
     * The response code decides the output: successful purchases go to purchaseUpdates, and every
     * other outcome changes purchaseStatus.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {

            // purchases is passed on as is, so observers may receive null even on OK.
            BillingResponseCode.OK -> purchaseUpdates.value = purchases

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Owned in-app purchases are queried again, and the answer is fed back into this
                // method, so a successful query reaches purchaseUpdates as OK; only INAPP is
                // queried, whatever type the failed purchase had.
                val param = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                billingClient.queryPurchasesAsync(param) { r, p ->
                    onPurchasesUpdated(r, p)
                }
                // This log runs at once, before the query above has answered.
                ErrorReporter.instance.d("${result.responseCode} : ${result.debugMessage}")
            }

            BillingResponseCode.USER_CANCELED -> {
                // A cancel is a plain status, not an Error, and it is not logged.
                purchaseStatus.value = PurchaseStatus.Canceled
            }

            else -> {
                // Every other code becomes an Error status and is also logged at debug level.
                purchaseStatus.value = Error(Throwable("${result.responseCode} : ${result.debugMessage}"))
                ErrorReporter.instance.d("${result.responseCode} : ${result.debugMessage}")
            }
        }
    }

    /**
     * @query_purchases_async
     * @param [productType] in_app || subscription
     **/
    suspend fun queryPurchasesAsync(productType: ProductType): List<Purchase> =
        suspendCoroutine {
            // The response code is ignored, so a failed query resumes with whatever list the
            // client returns; the caller stays suspended until the client calls back.
            val params = QueryPurchasesParams.newBuilder().setProductType(productType.type).build()
            billingClient.queryPurchasesAsync(params) { _, result ->
                it.resume(result.toMutableList())
            }
        }

    /**
     * @fun queryPurchases
     * @return an empty list; the purchases are delivered to [onResult]
     * @param [productType] [inapp] || [subscription]
     **/
    fun queryPurchases(productType: String, onResult: (List<Purchase>) -> Unit): List<Purchase> {
        // productType is taken as the raw string here, unlike queryPurchasesAsync, which takes a
        // ProductType.
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(params) { _: BillingResult, purchases: List<Purchase> ->
            onResult(purchases)
        }
        return listOf()
    }

    suspend fun queryProductDetails(
        productIds: List<String>,
        productType: ProductType
    ) = suspendCoroutine<List<ProductDetails>?> {
        // Each id becomes one product entry, and all entries share the same productType.
        val productList = productIds.map { id ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType.type).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        // The response code is ignored; the caller resumes with a copy of the returned list.
        billingClient.queryProductDetailsAsync(params) { _, result ->
            it.resume(result.toList())
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // A new client is built on every onCreate and replaces any earlier one; billingClient must
        // be set before any query runs. The Play Store is not here: its stand-in answers (stubs).
        billingClient = StandInBillingClient(this)
        // isReady is checked on the client just built; startConnection reports back through
        // onBillingSetupFinished.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only a ready client is closed and has its status reset; a client that never connected is
        // left as it was, and purchaseStatus keeps its value.
        if (billingClient.isReady) {
            billingClient.endConnection()
            purchaseStatus.value = PurchaseStatus.SelectedPlan
        }
    }

    /**
     * @suspended - consume in app purchases
     * @param [purchase]
     **/
    suspend fun consumePurchase(purchase: Purchase) = suspendCoroutine<Any> {
        // Consuming an in-app purchase by its token lets the same product be bought again.
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The call resumes with the BillingResult whatever its code, so a failed consume does not
        // throw; callers must check responseCode themselves.
        billingClient.consumeAsync(params) { billingResult, _ -> it.resume(billingResult) }
    }
}
