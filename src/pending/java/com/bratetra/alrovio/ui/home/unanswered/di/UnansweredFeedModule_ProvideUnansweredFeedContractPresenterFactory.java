package com.bratetra.alrovio.ui.home.unanswered.di;

import com.bratetra.alrovio.data.network.ApiClient;
import com.bratetra.alrovio.ui.home.unanswered.domain.model.UnansweredFeedViewModel;

import d.s.nb;

import e.a.b_2;

import i.a.a_2;

/**
 * Supplies the unanswered feed view model despite the Presenter in the class name.
 */
public final class UnansweredFeedModule_ProvideUnansweredFeedContractPresenterFactory
    implements b_2<UnansweredFeedViewModel> {
  public final UnansweredFeedModule module;

  public final a_2<ApiClient> apiClientProvider;

  public UnansweredFeedModule_ProvideUnansweredFeedContractPresenterFactory(
      UnansweredFeedModule module, a_2<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UnansweredFeedViewModel get() {
    // Each get passes the current ApiClient from its provider to the module.
    UnansweredFeedViewModel model = module.provideUnansweredFeedContractPresenter(apiClientProvider.get());
    // Guards against the module returning null for this non-nullable binding.
    nb.b(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  /**
   * Builds the provider from the module and the ApiClient provider.
   */
  public static b_2<UnansweredFeedViewModel> create(
      UnansweredFeedModule module, a_2<ApiClient> apiClientProvider) {
    return new UnansweredFeedModule_ProvideUnansweredFeedContractPresenterFactory(
        module, apiClientProvider);
  }
}
