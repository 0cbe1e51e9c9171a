/*
 * Fetches product details and purchase history from the billing service through
 * InAppBillingServiceHelper. Each product-detail JSON string becomes a SkuEntity, and history
 * strings are passed through unchanged.
 */
package com.bratetra.alrovio.data.source.inappbilling

import com.android.vending.billing.IInAppBillingService
import com.bratetra.alrovio.data.entity.SkuEntity
import com.bratetra.alrovio.data.util.InAppBillingServiceHelper
import java.util.ArrayList

/**
 * InAppBillingからデータを取得
 */
class InAppBillingRemoteDataSource : InAppBillingDataSource {

    override fun getSkuDetails(skuList: List<String>, billingService: IInAppBillingService): List<SkuEntity> {
        val skuDetails = InAppBillingServiceHelper.getSkuDetails(skuList, billingService)
        // The list is sized to the helper's result and keeps its order, so an empty result gives
        // an empty list.
        val items = ArrayList<SkuEntity>(skuDetails.size)
        skuDetails.forEach {
            items.add(SkuEntity.fromJson(it))
        }
        return items
    }

    override fun getPurchaseHistory(billingService: IInAppBillingService): List<String> {
        return InAppBillingServiceHelper.getPurchaseHistory(billingService)
    }
}
