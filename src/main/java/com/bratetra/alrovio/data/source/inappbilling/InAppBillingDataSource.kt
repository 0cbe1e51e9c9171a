package com.bratetra.alrovio.data.source.inappbilling

import com.android.vending.billing.IInAppBillingService
import com.bratetra.alrovio.data.entity.SkuEntity

/**
 * InAppBillingから商品に関する情報の取得を取り扱う
 */
interface InAppBillingDataSource {
    /** 商品情報を取得 */
    fun getSkuDetails(skuList: List<String>, billingService: IInAppBillingService): List<SkuEntity>
    /** 購入済み情報を取得 */
    fun getPurchaseHistory(billingService: IInAppBillingService): List<String>
}
