package com.bratetra.alrovio.ui.billing

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ReceiptRepository
import billing.BillingConnected
import billing.Error
import billing.InBillingFlow
import billing.ProductType
import billing.PurchaseState
import billing.PurchaseStatus
import com.android.billingclient.api.Purchase
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Billing of the membership settings: tells the screen when the store is ready, hands it the
 * store's purchases and sends their receipts to the server.
 */
class BillingViewModel @Inject constructor(private val receiptRepository: ReceiptRepository) : ViewModel() {

    /**
     * Purchases the store reports, both from a purchase flow and from [executeQueryPurchases].
     */
    val purchaseUpdatedEvent = MediatorLiveData<List<Purchase>>().apply {
        addSource(receiptRepository.purchasesLiveData) { purchases -> purchases?.let { value = it } }
    }

    val billingState: LiveData<BillingState> = MediatorLiveData<BillingState>().apply {
        addSource(receiptRepository.billingStatus) { status -> toBillingState(status)?.let { value = it } }
    }

    private fun toBillingState(status: PurchaseState?): BillingState? = when (status) {
        is BillingConnected -> BillingState.Ready
        is InBillingFlow -> BillingState.InBillingFlow
        is Error -> BillingState.Error(status.exception)
        PurchaseStatus.Canceled -> BillingState.Canceled
        else -> null
    }

    /**
     * Reads the store's purchases and hands them on through [purchaseUpdatedEvent].
     */
    fun executeQueryPurchases() {
        viewModelScope.launch {
            purchaseUpdatedEvent.value = receiptRepository.queryPurchases()
        }
    }

    /**
     * Sends the receipts of the subscriptions among [purchases] to the server.
     */
    fun executeRegisterPurchases(purchases: List<Purchase>) {
        viewModelScope.launch {
            // A failed receipt is logged; the server is asked again at the next query.
            runCatching { receiptRepository.processSubscriptions(purchases) }.onFailure { Timber.e(it) }
        }
    }

    /**
     * Starts the store's purchase flow for [item] from [activity] (the billing test screen's
     * purchase button); the store's purchases come back through [purchaseUpdatedEvent]. No store is
     * bound, so the flow fails and [billingState] turns to Error. [membership] is the receipt's
     * membership that the screen names; the repository's receipt calls take none.
     */
    fun buy(activity: Activity, item: BillingItem, membership: ReceiptParams.MemberShip) {
        viewModelScope.launch {
            runCatching {
                val type = if (item.isSubscription()) ProductType.Subscription else ProductType.Consumable
                receiptRepository.queryProductDetails(listOf(item.sku), type).firstOrNull()
                    ?.let { receiptRepository.launchBillingFlow(activity, it) }
                    ?: throw IllegalStateException("no store details for ${item.sku}")
            }.onFailure { receiptRepository.billingStatus.postValue(Error(it)) }
        }
    }
}
