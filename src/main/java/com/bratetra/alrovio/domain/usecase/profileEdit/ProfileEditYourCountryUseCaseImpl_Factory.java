/*
 * Returns a new ProfileEditYourCountryUseCaseImpl on every get(), built around the
 * ProfileEditRepository that the provider hands back for that call.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;

import javax.inject.Provider;

public final class ProfileEditYourCountryUseCaseImpl_Factory
    implements Factory<ProfileEditYourCountryUseCaseImpl> {
  private final Provider<ProfileEditRepository> repositoryProvider;

  public ProfileEditYourCountryUseCaseImpl_Factory(
      Provider<ProfileEditRepository> repositoryProvider) {
    // Assertions run only with -ea, so with assertions off a null provider surfaces later as a
    // NullPointerException in get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileEditYourCountryUseCaseImpl get() {
    return new ProfileEditYourCountryUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<ProfileEditYourCountryUseCaseImpl> create(
      Provider<ProfileEditRepository> repositoryProvider) {
    return new ProfileEditYourCountryUseCaseImpl_Factory(repositoryProvider);
  }
}
