package com.android.billingclient.api

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.bratetra.alrovio.ui.billing.BillingItem
import org.json.JSONArray
import org.json.JSONObject

/*
 * Stands in for the Play Store's billing service, which the Play Billing library reaches on a phone and which is
 * not here. It answers as a store that sells the app's products: the active subscriptions and coin units that
 * BillingItem names, each with a plain yen price read from its id. It holds no purchases and never completes
 * one: a purchase flow ends as one that the user cancels, so the user stays unpaid.
 */
object StoreStandIn {
    /** The store's details of those of [productIds] that it sells as [productType] (BillingClient.ProductType). */
    fun productDetails(productIds: List<String>, productType: String): List<ProductDetails> = productIds.mapNotNull { id ->
        val item = BillingItem.findBySku(id)?.takeIf { it.isActive && (it.isSubscription() == (productType == BillingClient.ProductType.SUBS)) }
            ?: return@mapNotNull null
        val yen = id.split('_').first { it.all(Char::isDigit) }.toLong()
        val price = JSONObject().put("priceAmountMicros", yen * 1_000_000).put("priceCurrencyCode", "JPY")
            .put("formattedPrice", "¥%,d".format(yen))
        val json = JSONObject().put("productId", id).put("type", productType).put("title", id).put("name", id).put("description", "")
        if (item.isSubscription()) {
            price.put("billingPeriod", if (id.contains("_y")) "P1Y" else "P1M").put("recurrenceMode", 1).put("billingCycleCount", 0)
            json.put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("basePlanId", id).put("offerIdToken", "offer-$id")
                .put("offerTags", JSONArray()).put("pricingPhases", JSONArray().put(price))))
        } else {
            json.put("oneTimePurchaseOfferDetails", price)
        }
        ProductDetails(json.toString())
    }
}

/** The billing client over [StoreStandIn]: it connects, lists the store's products and no purchases, and buys nothing. */
class StandInBillingClient(private val listener: PurchasesUpdatedListener) : BillingClient() {
    private var connected = false
    private val main = Handler(Looper.getMainLooper())

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        main.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    override fun endConnection() { connected = false }
    override fun isReady() = connected
    override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // The params keep their products under the library's short names (7.1.1): the list, then each id and type.
        val products = params.zza().map { it as QueryProductDetailsParams.Product }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK),
            StoreStandIn.productDetails(products.map { it.zza() }, products.firstOrNull()?.zzb() ?: BillingClient.ProductType.INAPP))
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())

    override fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())

    /** The user leaves the store's purchase sheet without buying. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        main.post { listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null) }
        return result(BillingResponseCode.OK)
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED))

    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))
    @Deprecated("the store's old history query") override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    @Deprecated("the store's old history query") override fun queryPurchaseHistoryAsync(productType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    @Deprecated("the store's old product query") override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), emptyList())
}
