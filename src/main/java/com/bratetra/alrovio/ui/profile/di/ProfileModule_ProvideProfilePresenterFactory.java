/*
 * Builds a ProfilePresenter on demand. get() pulls an ApiClient from the supplied provider, hands
 * it to the module's provideProfilePresenter, and throws a NullPointerException if the module
 * returns null.
 */
package com.bratetra.alrovio.ui.profile.di;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.ui.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;
  private final Provider<ApiClient> clientProvider;

  public ProfileModule_ProvideProfilePresenterFactory(ProfileModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public final ProfilePresenter get() {
    // The ApiClient is fetched anew on every get(), so whether clients are shared depends on the
    // provider passed in, not on this class.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePresenter> create(ProfileModule module, Provider<ApiClient> clientProvider) {
    return new ProfileModule_ProvideProfilePresenterFactory(module, clientProvider);
  }
}
