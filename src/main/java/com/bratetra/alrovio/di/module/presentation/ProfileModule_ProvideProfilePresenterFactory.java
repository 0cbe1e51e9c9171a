/*
 * Hands Dagger a ProfilePresenter by passing an ApiClient, resolved from its provider on each
 * get() call, to the module's provideProfilePresenter. The module and provider are fixed when the
 * factory is built, whether through the constructor or create().
 */
package com.bratetra.alrovio.di.module.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.ui.profile.ProfilePresenter;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;
  /**
   * Queried again on every get(), so the scope of the ApiClient binding decides whether presenters
   * share one client.
   */
  private final Provider<ApiClient> apiClientProvider;

  public ProfileModule_ProvideProfilePresenterFactory(
      ProfileModule module, Provider<ApiClient> apiClientProvider) {
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ProfilePresenter get() {
    // A null from the module method stops here with a NullPointerException carrying this message,
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(apiClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePresenter> create(
      ProfileModule module, Provider<ApiClient> apiClientProvider) {
    return new ProfileModule_ProvideProfilePresenterFactory(module, apiClientProvider);
  }
}
