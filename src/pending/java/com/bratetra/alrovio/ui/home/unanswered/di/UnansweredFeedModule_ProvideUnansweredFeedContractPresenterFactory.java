/*
 * Produces an UnansweredFeedViewModel. Each get takes an ApiClient from its provider, passes it to
 * provideUnansweredFeedContractPresenter and rejects a null result.
 */
package com.bratetra.alrovio.ui.home.unanswered.di;

import com.bratetra.alrovio.data.network.ApiClient;
import com.bratetra.alrovio.ui.home.unanswered.domain.model.UnansweredFeedViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnansweredFeedModule_ProvideUnansweredFeedContractPresenterFactory
    implements Factory<UnansweredFeedViewModel> {
  public final UnansweredFeedModule module;

  public final Provider<ApiClient> apiClientProvider;

  public UnansweredFeedModule_ProvideUnansweredFeedContractPresenterFactory(
      UnansweredFeedModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UnansweredFeedViewModel get() {
    // The ApiClient provider is asked on every call, so whether clients are shared depends on how
    // that provider is bound.
    UnansweredFeedViewModel model = module.provideUnansweredFeedContractPresenter(apiClientProvider.get());
    // A null result throws NullPointerException with this message.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  public static Factory<UnansweredFeedViewModel> create(
      UnansweredFeedModule module, Provider<ApiClient> apiClientProvider) {
    return new UnansweredFeedModule_ProvideUnansweredFeedContractPresenterFactory(
        module, apiClientProvider);
  }
}
