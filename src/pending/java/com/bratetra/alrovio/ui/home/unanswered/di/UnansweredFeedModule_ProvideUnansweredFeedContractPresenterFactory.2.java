package com.bratetra.alrovio.ui.home.unanswered.di;

import com.bratetra.alrovio.data.network.ApiClient;
import com.bratetra.alrovio.ui.home.unanswered.domain.model.UnansweredFeedViewModel;

import d.s.Preconditions;

import e.a.Factory;

import i.a.Provider;

/**
 * Although the method is named for a presenter, this produces the unanswered-feed view model from
 * an API client.
 */
public final class UnansweredFeedModule_ProvideUnansweredFeedContractPresenterFactory implements Factory<UnansweredFeedViewModel> {
  public final UnansweredFeedModule module;

  public final Provider<ApiClient> apiClientProvider;

  public UnansweredFeedModule_ProvideUnansweredFeedContractPresenterFactory(
      UnansweredFeedModule module,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UnansweredFeedViewModel get() {
    // The API client is fetched before the module method runs, once per get().
    UnansweredFeedViewModel model = module.provideUnansweredFeedContractPresenter(apiClientProvider.get());
    // The module must not return null; a null view model fails here.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  public static Factory<UnansweredFeedViewModel> create(
      UnansweredFeedModule module,
      Provider<ApiClient> apiClientProvider) {
    return new UnansweredFeedModule_ProvideUnansweredFeedContractPresenterFactory(module, apiClientProvider);
  }
}
