/*
 * Builds a ProfileEditInterestedCountryUseCaseImpl on each get(), feeding its constructor the
 * ProfileEditRepository the provider yields at that moment. The factory itself holds no instance,
 * so any sharing comes from the provider's binding.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;

import javax.inject.Provider;

public final class ProfileEditInterestedCountryUseCaseImpl_Factory
    implements Factory<ProfileEditInterestedCountryUseCaseImpl> {
  private final Provider<ProfileEditRepository> repositoryProvider;

  public ProfileEditInterestedCountryUseCaseImpl_Factory(
      Provider<ProfileEditRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileEditInterestedCountryUseCaseImpl get() {
    // The repository is fetched per call rather than cached, so a scoped provider gives every use
    // case the same repository and an unscoped one a fresh one.
    return new ProfileEditInterestedCountryUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<ProfileEditInterestedCountryUseCaseImpl> create(
      Provider<ProfileEditRepository> repositoryProvider) {
    return new ProfileEditInterestedCountryUseCaseImpl_Factory(repositoryProvider);
  }
}
