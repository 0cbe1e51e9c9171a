/*
 * Owns a billing client for the length of a lifecycle and turns its results into LiveData updates.
 * onCreate builds the client and passes this manager to it. onDestroy calls c() on the client only
 * when I() holds, and then resets productsLiveData to IDLE. Acknowledgement and purchase update
 * results are mapped by response code onto productsLiveData states, or the purchase list is pushed
 * into liveData. The query and consume methods rely on billingClient, which is set only in
 * onCreate, so calling them earlier throws on the lateinit access.
 */
package app.billing2

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i0_2
import app.libraries.BillingClientBuilder
import app.libraries.QueryPurchasesParamsBuilder
import billing.BillingClient
import billing.ExtendedBillingClient
import billing.OverrideResult
import billing.ProductParams
import billing.Purchase
import com.facebook.login.e_2
import com.google.android.gms.internal.play_billing.zzca
import consume.ConsumeParams
import consumption.ConsumeCallback
import continuations.ContinuationCallback
import logging.Logger
import pendingpurchases.PendingPurchasesConfig
import productdetails.ProductDetailsRequest
import productqueries.ProductQuery
import products.ProductBuilder
import purchasecallbacks.OwnedPurchasesCallback
import kotlin.coroutines.suspendCoroutine

internal class BillingManager(val context: Application) : DefaultLifecycleObserver {
    /**
     * Holds the latest purchase flow state. It starts at IDLE and is set back to IDLE in
     * onDestroy.
     */
    val productsLiveData = MutableLiveData<PurchaseResult>(PurchaseConstants.IDLE)
    val liveData = i0_2(1)
    /**
     * Assigned only in onCreate. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient : BillingClient

    // Builds the billing client with this manager as listener and connects it
    override fun onCreate(owner: LifecycleOwner) {
        val builder = BillingClientBuilder(context)
        builder.a = PendingPurchasesConfig()
        builder.b = this
        if (builder.b == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.a == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val client: BillingClient
        if (builder.b != null) {
            val pending = builder.a
            val listener = builder.b
            // builder.a() picks ExtendedBillingClient over the plain BillingClient. Both get the
            // same pending config, context, listener and builder.
            client = if (builder.a()) {
                ExtendedBillingClient(pending, context, listener, builder)
            } else {
                BillingClient(pending, context, listener, builder)
            }
        } else {
            val pending = builder.a
            client = if (builder.a()) {
                ExtendedBillingClient(pending, context, builder)
            } else {
                BillingClient(pending, context, builder)
            }
        }
        billingClient = client
        if (!client.I()) {
            billingClient.g(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // When I() is false, both c() and the reset to IDLE are skipped, so productsLiveData keeps
        // whatever state it last held.
        if(billingClient.I()) {
            billingClient.c()
            productsLiveData.i(PurchaseConstants.IDLE)
        }
    }

    fun reset() {

    }

    /**
     * Code 0 maps to PurchaseSuccessState. Any other code becomes a PurchaseError built from the
     * code and the result's c field; for example, code 6 with c "x" gives the message "6 : x".
     */
    fun onAcknowledged(billingResult: OverrideResult) {
            // 0 = OK
            if (billingResult.a == 0) {
                productsLiveData.i(PurchaseSuccessState)
            } else {
                productsLiveData.i(PurchaseError(Throwable("${billingResult.a} : ${billingResult.c}")))
            }
    }

    /**
     * Only code 0 touches liveData, and it passes the list as is, even if it is null. Codes 1 and
     * "else" set productsLiveData directly. Code 7 leaves productsLiveData alone and hands the
     * work to OwnedPurchasesCallback.
     */
    fun onPurchasesUpdated(billingResult: OverrideResult, purchases: List<Purchase>?) {
        when (billingResult.a) {
            // OK
            0 -> {
                liveData.i(purchases)
            }
            // canceled by the user
            1 -> {
                productsLiveData.i(PurchaseConstants.CANCELLED)
            }
            // item already owned
            7 -> {
                // The owned-purchase query always uses the type string "inapp". The callback
                // receives this manager and the original result, so it can act on code 7 after the
                // query returns.
                val builder = QueryPurchasesParamsBuilder()
                val productType = ProductType.Subscription
                builder.c = "inapp"
                val params = builder.a()
                this.billingClient.f(params, OwnedPurchasesCallback(this, billingResult, 8))
                Logger.a.d("${billingResult.a} : ${billingResult.c}")
            }
            else -> {
                productsLiveData.i(
                    PurchaseError(
                        Throwable("${billingResult.a} : ${billingResult.c}")
                    )
                )
                Logger.a.d("${billingResult.a} : ${billingResult.c}")
            }
        }
    }

    /**
     * Every check below throws IllegalArgumentException inside the suspendCoroutine block, before
     * the client call. The caller then fails at once instead of staying suspended.
     */
    suspend fun queryProductDetails(
        productIds: List<String>,
        productType: ProductType
    ): Any? {
        return suspendCoroutine { cont ->
            val callback = ContinuationCallback(cont)
            val products = productIds.map {
                val builder = ProductBuilder(2)
                builder.b = it
                builder.c = productType.value
                if ("first_party" == builder.c) {
                    throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                }
                if (builder.b == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                ProductParams(builder)
            }
            val request = ProductDetailsRequest(12, false)
            // This check runs after the map, so an empty productIds list gives an empty products
            // list and throws here.
            if (products.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            val productTypes = HashSet<Any?>()
            for (product in products) {
                if ("play_pass_subs" != product.b) {
                    productTypes.add(product.b)
                }
            }
            // Each product's b value is collected into the set, except "play_pass_subs". For
            // example, two distinct values give size 2 and throw. If every value is
            // "play_pass_subs", the set stays empty and the check passes.
            if (productTypes.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }
            request.e = zzca.zzj(products)
            if (request.e == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            // The continuation is reachable only through callback, so the caller resumes only when
            // the client invokes it.
            billingClient.e(ProductQuery(request), ProductDetailsRequest(callback, 24))
        }
    }

    suspend fun queryPurchasesAsync(productType: ProductType): Any? {
        // productType.value is used as the query type. The coroutine suspends until callback is
        // invoked with the result.
        return suspendCoroutine { cont ->
            val callback = ContinuationCallback(cont)
            val builder = QueryPurchasesParamsBuilder()
            builder.c = productType.value
            val params = builder.a()
            billingClient.f(params, ProductQuery(callback, 28))
        }
    }

    suspend fun consumePurchase(purchase: Purchase): Any? {
        return suspendCoroutine { cont ->
            val callback = ContinuationCallback(cont)
            // A null from purchase.b() throws before any client call, so consumption fails
            // immediately and never suspends.
            val token = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
            val params = ConsumeParams()
            params.c = token
            billingClient.b(params, ConsumeCallback(callback, 29))

        }
    }

    /**
     * Always returns an empty list straight away. The query results reach the caller only through
     * handler, wrapped in e_2.
     */
    fun queryPurchases(productType: String, handler: (Any?) -> Unit): List<Any?> {
        val builder = QueryPurchasesParamsBuilder()
        builder.c = productType
        val purchasesParams = builder.a()

        billingClient.f(purchasesParams, e_2(handler))
        return emptyList()
    }
}
