package billing

import android.app.Activity
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import api.ApiService
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StoreStandIn
import com.bratetra.alrovio.data.entity.OneTimeProductUnit
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import com.bratetra.alrovio.ui.billing.BillingItem
import retrofit2.await

/**
 * Billing state shared by the premium and coin screens, and the server side of a purchase: the
 * one-time product units on sale and the receipts that turn a store purchase into coins.
 * The store's purchases come from [queryPurchases]; here no store is bound, so there are none
 * and the user stays unpaid. The repository that the app's component builds reads the billing
 * client instead.
 */
open class BillingRepository(val apiService: ApiService) {

    /**
     * The purchase flow's state: in flow, success, already owned, consumed or failed.
     */
    open val purchaseState = MutableLiveData<PurchaseState>()

    /**
     * The state of loading the products on sale. Starts at the plan selection (no flow), so its
     * observers (the launcher's start check) get a first state before any result.
     */
    val products = MutableLiveData<PurchaseState>(PurchaseStatus.SelectedPlan)

    /**
     * The state of the billing connection and of the last request to it.
     */
    val billingState = MutableLiveData<PurchaseState>()

    val error = MutableLiveData<Throwable>()

    val loading = MutableLiveData<Boolean>(false)

    /**
     * The coin product units on sale, as the server lists them.
     */
    val billingItems = MutableLiveData<List<OneTimeProductUnit>>()

    /**
     * The store's coin purchases whose coins the server has not granted yet.
     */
    val coinStatus = MutableLiveData<List<Purchase>>(emptyList())

    /**
     * The store's details of the products on sale: the subscription plans as
     * [fetchSubscriptionDetails] loads them, the coin products as the coin screen's load task
     * (app.audio.PlaybackCoroutine) does.
     */
    val productDetails = MutableLiveData<List<ProductDetails>>()

    suspend fun getOneTimeProductUnits(productType: String): List<OneTimeProductUnit> =
        apiService.getOneTimeProductUnits(productType).await().data

    /**
     * Loads the coin units on sale into [billingItems]. Loaded units are kept unless
     * [forceRefresh] is set. A failure is posted to [error] and thrown.
     */
    suspend fun fetchProducts(forceRefresh: Boolean) {
        if (!forceRefresh && !billingItems.value.isNullOrEmpty()) {
            return
        }
        loading.postValue(true)
        try {
            billingItems.postValue(getOneTimeProductUnits("coin"))
        } catch (e: Exception) {
            error.postValue(e)
            throw e
        } finally {
            loading.postValue(false)
        }
    }

    /**
     * Reloads the coin units on sale.
     */
    suspend fun queryProducts() = fetchProducts(true)

    /**
     * The purchases that the store reports for this user.
     */
    open suspend fun queryPurchases(): List<Purchase> = emptyList()

    /**
     * The store's details of [productIds]; no billing client is bound here, so the store's stand-in answers.
     */
    open suspend fun queryProductDetails(productIds: List<String>, productType: ProductType): List<ProductDetails> =
        StoreStandIn.productDetails(productIds, productType.type)

    /**
     * Loads the store's details of the subscriptions that the app sells into [productDetails].
     */
    suspend fun fetchSubscriptionDetails() {
        productDetails.postValue(
            queryProductDetails(BillingItem.getAllSubscriptionItems().map { it.sku }, ProductType.Subscription)
        )
    }

    /**
     * Starts the store's purchase flow for [productDetails] from [activity] and returns what it
     * buys. No store is bound here, so the store answers that billing is unavailable.
     */
    open suspend fun launchBillingFlow(activity: Activity, productDetails: ProductDetails): List<Purchase> =
        throw BillingException(
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build()
        )

    /**
     * Reads the store's purchases into [coinStatus]. Unless [notifyEmpty] is set, an empty
     * result leaves the last list in place.
     */
    suspend fun updatePurchases(notifyEmpty: Boolean) {
        val purchases = queryPurchases()
        if (notifyEmpty || purchases.isNotEmpty()) {
            coinStatus.postValue(purchases)
        }
    }

    suspend fun syncPurchases() = updatePurchases(false)

    /**
     * Sends the receipt of [purchase] to the server, which grants its coins. A failure is posted
     * to [purchaseState] as [Fail] and thrown.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        val encodedReceipt = Base64.encodeToString(purchase.originalJson.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        try {
            apiService.verifyOneTimeProductCoins(ReceiptParams(encodedReceipt, purchase.signature)).await()
        } catch (e: Exception) {
            purchaseState.postValue(Fail(e))
            throw e
        }
    }

    /**
     * Sends each receipt in list order; the first failure stops the rest.
     */
    open suspend fun processPurchases(purchases: List<Purchase>) {
        purchases.forEach { handlePurchase(it) }
    }

    /**
     * Sends the receipt of every purchase that the store reports, so that a purchase whose coins
     * were never granted gets them.
     */
    suspend fun restorePurchases() = processPurchases(queryPurchases())

    /**
     * Reports [purchases] as done and clears them from [coinStatus].
     */
    suspend fun completePurchases(purchases: List<Purchase>) {
        coinStatus.postValue(coinStatus.value.orEmpty() - purchases.toSet())
        purchaseState.postValue(PurchaseSuccess(purchases))
    }
}
