/*
 * Chooses where product details come from: the local source first, then the remote billing service
 * when local throws CacheNotFoundException. Purchase history always goes to the remote source.
 * billingService must be assigned before either method is called.
 */
package com.bratetra.alrovio.data.source.inappbilling

import com.android.vending.billing.IInAppBillingService
import com.bratetra.alrovio.data.entity.SkuEntity
import com.bratetra.alrovio.data.exception.CacheNotFoundException

/**
 * Repositoryの実装
 * どのDataSourceからのデータ取得するかの判断
 */
class InAppBillingRepository(private val local: InAppBillingLocalDataSource,
                             private val remote: InAppBillingRemoteDataSource
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, as any
     * lateinit property does.
     */
    lateinit var billingService: IInAppBillingService

    fun getSkuDetails(skuList: List<String>): List<SkuEntity> {
        return try {
            local.getSkuDetails(skuList, billingService)
        } catch (e: CacheNotFoundException) {
            // キャッシュがなければ取得してキャッシュする
            val items = remote.getSkuDetails(skuList, billingService)
            // The remote result becomes the local cache even when it is empty.
            local.cache = items
            items
        }
    }

    fun getPurchaseHistory(): List<String> {
        return remote.getPurchaseHistory(billingService)
    }
}
