package app.billing

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import api.ApiService
import billing.BillingManager
import billing.BillingRepository
import billing.Plan
import billing.ProductType
import billing.PurchaseState
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bratetra.alrovio.data.entity.OneTimeProductsReceiptsResponseEntity.OneTimeProductsReceiptsEntity
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import retrofit2.await
import security.verifySignature

/**
 * Filters the purchases reported by the billing client, verifies their signatures and sends
 * their receipts to the server.
 */
class ReceiptRepository(
        val billingClientLifecycle: BillingManager,
        private val apiClient: ApiService) : BillingRepository(apiClient) {

    private var membership: ReceiptParams.MemberShip? = null

    /**
     * This is the billing client's own LiveData, not a copy, so its value is whatever the client
     * last posted.
     */
    val purchasesLiveData: MutableLiveData<List<Purchase>?> = billingClientLifecycle.purchaseUpdates

    private val consumablesState: MutableLiveData<List<Purchase>> = MutableLiveData(emptyList())
    /**
     * Public alias of the same instance, so outside callers can post values too.
     */
    val consumables: MutableLiveData<List<Purchase>> = consumablesState

    private val subscriptionsState: MutableLiveData<List<Purchase>> = MutableLiveData(emptyList())
    val subscriptions: MutableLiveData<List<Purchase>> = subscriptionsState

    private val receiptState: MutableLiveData<List<Purchase>> = MutableLiveData()
    val receipts: MutableLiveData<List<Purchase>> = receiptState

    val billingStatus: MutableLiveData<PurchaseState> = billingClientLifecycle.purchaseStatus

    /** The billing client's state is this repository's purchase state too: the premium screens read it under that name. */
    override val purchaseState: MutableLiveData<PurchaseState> get() = billingStatus

    /** The store's details, read through the billing client. */
    override suspend fun queryProductDetails(productIds: List<String>, productType: ProductType): List<ProductDetails> =
        billingClientLifecycle.queryProductDetails(productIds, productType).orEmpty()

    /**
     * Sends [packageName] Base64-encoded together with [purchaseToken] to the server and
     * returns the verified receipt.
     */
    suspend fun fetchReceipt(packageName: String, purchaseToken: String) : OneTimeProductsReceiptsEntity {
        val byteString = packageName.toByteArray(Charsets.UTF_8)
        // Base64.DEFAULT wraps long output and ends it with a newline, so the encoded string is
        // not a single bare line.
        val base64ReceiptString = Base64.encodeToString(byteString, Base64.DEFAULT)

        return apiClient.verifyOneTimeProductReceipts(ReceiptParams(base64ReceiptString, purchaseToken)).await().receipt
    }

    /**
     * Hands an already acknowledged purchase over to the billing client.
     */
    suspend fun acknowledgePurchase(purchase: Purchase) = supervisorScope<Unit> {
        billingClientLifecycle.consumePurchase(purchase)
    }

    suspend fun runInCoroutineScope(testSuccess: Boolean) = coroutineScope<Unit> {
        // If one of the children fails, its siblings keep running.
        supervisorScope {
            // The latest purchase list must already be set; a null value throws here. All three
            // passes read the same list.
            processPurchases(purchasesLiveData.value!!)
            processSubscriptions(purchasesLiveData.value!!)
            processConsumables(purchasesLiveData.value!!)
        }
    }

    override suspend fun processPurchases(purchases: List<Purchase>) {
        val filteredPurchases = purchases.filter {
            // first() throws on a purchase with no products. Product ids unknown to Plan give a
            // null type and are dropped.
            Plan.fromProductId(it.products.first())?.type == ProductType.Consumable
        }.filter {
            // Purchases whose signature does not match their JSON are dropped and never reach the
            // server or the billing client.
            verifySignature(it.originalJson, it.signature)
        }

        // Acknowledged purchases are handled one by one; the others are sent to the server.
        val (ackPurchases, testingPurchases) = filteredPurchases.partition {
            it.isAcknowledged
        }

        // Acknowledged purchases are handed over one at a time, and all of them before any receipt
        // is requested.
        ackPurchases.forEach { acknowledgePurchase(it) }

        supervisorScope {
            // Each request is awaited before the next starts, so receipts are fetched strictly in
            // list order.
            testingPurchases.forEach { fetchReceipt(it.originalJson, it.signature) }
        }
    }

    suspend fun processSubscriptions(subscriptions: List<Purchase>) {
        val verifiedSubscriptions = subscriptions.filter {
            Plan.fromProductId(it.products.first())?.type == ProductType.Subscription
        }.filter {
            verifySignature(it.originalJson, it.signature)
        }

        supervisorScope {
            verifiedSubscriptions.forEach {
                // send to back end
                fetchReceipt(it.originalJson, it.signature)
            }
        }
    }

    suspend fun processConsumables(purchases: List<Purchase>) {
        val verifiedConsumables = purchases.filter {
            Plan.fromProductId(it.products.first())?.type == ProductType.Consumable
        }.filter {
            verifySignature(it.originalJson, it.signature)
        }

        supervisorScope {
            verifiedConsumables.forEach {
                // 1.) send to back end
                fetchReceipt(it.originalJson, it.signature)
                // 2.) consume the product
                acknowledgePurchase(it)
            }
        }
    }

    /**
     * The store's one-time purchases, read through the billing client; the client must have
     * been created by its lifecycle owner first.
     */
    override suspend fun queryPurchases(): List<Purchase> =
        billingClientLifecycle.queryPurchasesAsync(ProductType.Consumable)
}
