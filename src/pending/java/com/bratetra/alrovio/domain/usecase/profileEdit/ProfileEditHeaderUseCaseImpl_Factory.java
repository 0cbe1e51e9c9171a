/*
 * Yields a new ProfileEditHeaderUseCaseImpl per get(), wiring in the ProfileEditRepository from
 * its provider at call time. It follows the same pattern as the other profile-edit use case
 * factories.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;

import javax.inject.Provider;

public final class ProfileEditHeaderUseCaseImpl_Factory
    implements Factory<ProfileEditHeaderUseCaseImpl> {
  private final Provider<ProfileEditRepository> repositoryProvider;

  public ProfileEditHeaderUseCaseImpl_Factory(Provider<ProfileEditRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileEditHeaderUseCaseImpl get() {
    // Whatever the provider returns, including null, goes straight to the constructor, since this
    // path has no null check.
    return new ProfileEditHeaderUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<ProfileEditHeaderUseCaseImpl> create(
      Provider<ProfileEditRepository> repositoryProvider) {
    return new ProfileEditHeaderUseCaseImpl_Factory(repositoryProvider);
  }
}
