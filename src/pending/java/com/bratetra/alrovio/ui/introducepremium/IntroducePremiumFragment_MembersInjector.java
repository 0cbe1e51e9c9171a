/*
 * Fills the injectable fields of an IntroducePremiumFragment that was created outside the
 * injector. injectMembers rejects a null fragment, then assigns planSelectorModel,
 * inAppBillingRepository and newApiClient in that order, pulling one value from each provider per
 * call. The three providers are fixed at construction. Calling injectMembers again on the same
 * fragment overwrites those fields with whatever the providers return then.
 */
package com.bratetra.alrovio.ui.introducepremium;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.source.inappbilling.InAppBillingRepository;
import com.bratetra.alrovio.ui.introducepremium.domain.PlanSelectorModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroducePremiumFragment_MembersInjector implements MembersInjector<IntroducePremiumFragment> {
  public final Provider<PlanSelectorModel> planSelectorModelProvider;

  public final Provider<InAppBillingRepository> inAppBillingRepositoryProvider;

  public final Provider<ApiClient> newApiClientProvider;

  public IntroducePremiumFragment_MembersInjector(
      Provider<PlanSelectorModel> planSelectorModelProvider,
      Provider<InAppBillingRepository> inAppBillingRepositoryProvider,
      Provider<ApiClient> newApiClientProvider) {
    this.planSelectorModelProvider = planSelectorModelProvider;
    this.inAppBillingRepositoryProvider = inAppBillingRepositoryProvider;
    this.newApiClientProvider = newApiClientProvider;
  }

  @Override
  public void injectMembers(IntroducePremiumFragment instance) {
    // Because this check runs before any provider is touched, a null fragment fails with this
    // message and no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly from this class, so the fragment must keep them accessible
    // from this package, which means they cannot be private.
    instance.planSelectorModel = planSelectorModelProvider.get();
    instance.inAppBillingRepository = inAppBillingRepositoryProvider.get();
    instance.newApiClient = newApiClientProvider.get();
  }

  public static MembersInjector<IntroducePremiumFragment> create(
      Provider<PlanSelectorModel> planSelectorModelProvider,
      Provider<InAppBillingRepository> inAppBillingRepositoryProvider,
      Provider<ApiClient> newApiClientProvider) {
    return new IntroducePremiumFragment_MembersInjector(planSelectorModelProvider, inAppBillingRepositoryProvider, newApiClientProvider);
  }
}
