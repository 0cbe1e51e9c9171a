package com.bratetra.alrovio;

import com.bratetra.alrovio.data.source.inappbilling.InAppBillingRepository;
import com.bratetra.alrovio.ui.introducepremium.SkuIdList;

import e.b_2;

import i.a.a_2;

/**
 * Fills AppController's fields from the two providers given at construction; each injection asks
 * the providers afresh.
 */
public final class AppController_MembersInjector implements b_2<AppController> {
  public final a_2<InAppBillingRepository> inAppBillingRepositoryProvider;

  public final a_2<SkuIdList> skuIdListProvider;

  public AppController_MembersInjector(
      a_2<InAppBillingRepository> inAppBillingRepositoryProvider,
      a_2<SkuIdList> skuIdListProvider) {
    this.inAppBillingRepositoryProvider = inAppBillingRepositoryProvider;
    this.skuIdListProvider = skuIdListProvider;
  }

  public static b_2<AppController> create(
      a_2<InAppBillingRepository> inAppBillingRepositoryProvider,
      a_2<SkuIdList> skuIdListProvider) {
    return new AppController_MembersInjector(
        inAppBillingRepositoryProvider,
        skuIdListProvider);
  }

  @Override
  public void injectMembers(AppController instance) {
    // A null instance fails at once with a clear message rather than later at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The repository is set before the SKU list; a provider that throws leaves later fields unset.
    instance.inAppBillingRepository = inAppBillingRepositoryProvider.get();
    instance.skuIdList = skuIdListProvider.get();
  }
}
