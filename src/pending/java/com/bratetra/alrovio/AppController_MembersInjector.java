/*
 * Fills two fields of an AppController, inAppBillingRepository and skuIdList, from Dagger
 * Providers. create and the constructor only keep the providers; injectMembers then calls get() on
 * each provider and assigns the results, so each injection asks the providers again.
 */
package com.bratetra.alrovio;

import com.bratetra.alrovio.data.source.inappbilling.InAppBillingRepository;
import com.bratetra.alrovio.ui.introducepremium.SkuIdList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppController_MembersInjector implements MembersInjector<AppController> {
  public final Provider<InAppBillingRepository> inAppBillingRepositoryProvider;

  public final Provider<SkuIdList> skuIdListProvider;

  public AppController_MembersInjector(
      Provider<InAppBillingRepository> inAppBillingRepositoryProvider,
      Provider<SkuIdList> skuIdListProvider) {
    this.inAppBillingRepositoryProvider = inAppBillingRepositoryProvider;
    this.skuIdListProvider = skuIdListProvider;
  }

  public static MembersInjector<AppController> create(
      Provider<InAppBillingRepository> inAppBillingRepositoryProvider,
      Provider<SkuIdList> skuIdListProvider) {
    return new AppController_MembersInjector(
        inAppBillingRepositoryProvider,
        skuIdListProvider);
  }

  @Override
  public void injectMembers(AppController instance) {
    // Throws before any provider is touched, so a null target leaves both providers unasked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the billing repository first; if that get() throws, skuIdList is left as it was.
    instance.inAppBillingRepository = inAppBillingRepositoryProvider.get();
    instance.skuIdList = skuIdListProvider.get();
  }
}
