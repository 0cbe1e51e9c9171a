/*
 * Lets Dagger obtain ProfileEditIxbeVoUseCaseImpl instances from a ProfileEditRepository provider;
 * create() only calls the constructor, so either route yields the same kind of factory.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;

import javax.inject.Provider;

/**
 * Constructs a new ProfileEditIxbeVoUseCaseImpl per request, using the repository that the
 * provider resolves for that call.
 */
public final class ProfileEditIxbeVoUseCaseImpl_Factory
    implements Factory<ProfileEditIxbeVoUseCaseImpl> {
  private final Provider<ProfileEditRepository> repositoryProvider;

  public ProfileEditIxbeVoUseCaseImpl_Factory(
      Provider<ProfileEditRepository> repositoryProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is stored and
    // fails with NullPointerException on the first get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileEditIxbeVoUseCaseImpl get() {
    return new ProfileEditIxbeVoUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<ProfileEditIxbeVoUseCaseImpl> create(
      Provider<ProfileEditRepository> repositoryProvider) {
    return new ProfileEditIxbeVoUseCaseImpl_Factory(repositoryProvider);
  }
}
