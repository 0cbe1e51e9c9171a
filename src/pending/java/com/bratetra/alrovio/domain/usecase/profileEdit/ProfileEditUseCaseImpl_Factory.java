/*
 * Returns a fresh ProfileEditUseCaseImpl on every get(), built around the ProfileEditRepository
 * that the provider resolves for that call; the factory holds only the provider.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;

import javax.inject.Provider;

public final class ProfileEditUseCaseImpl_Factory implements Factory<ProfileEditUseCaseImpl> {
  private final Provider<ProfileEditRepository> repositoryProvider;

  public ProfileEditUseCaseImpl_Factory(Provider<ProfileEditRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileEditUseCaseImpl get() {
    // The use case is never cached here, so separate get() calls give distinct instances even when
    // the repository is shared.
    return new ProfileEditUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<ProfileEditUseCaseImpl> create(
      Provider<ProfileEditRepository> repositoryProvider) {
    return new ProfileEditUseCaseImpl_Factory(repositoryProvider);
  }
}
