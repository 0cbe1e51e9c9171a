/*
 * Serves SKU details from an in-memory cache and ignores both the requested SKU list and the
 * billing service. An empty cache throws CacheNotFoundException.
 */
package com.bratetra.alrovio.data.source.inappbilling

import com.android.vending.billing.IInAppBillingService
import com.bratetra.alrovio.data.entity.SkuEntity
import com.bratetra.alrovio.data.exception.CacheNotFoundException

class InAppBillingLocalDataSource : InAppBillingDataSource {
  var cache: List<SkuEntity> = listOf()

  override fun getSkuDetails(skuList: List<String>, billingService: IInAppBillingService): List<SkuEntity> {
    // An empty list counts as no cache, so a cached empty result still throws.
    if (cache.isEmpty()) {
      throw CacheNotFoundException
    }
    return cache
  }

  override fun getPurchaseHistory(billingService: IInAppBillingService): List<String> = TODO("not implemented")
}
