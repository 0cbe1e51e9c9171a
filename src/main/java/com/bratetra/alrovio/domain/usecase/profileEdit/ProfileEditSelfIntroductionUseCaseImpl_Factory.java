/*
 * Produces a fresh ProfileEditSelfIntroductionUseCaseImpl per get(), with the
 * ProfileEditRepository drawn from its provider at call time; create() is a static shortcut for
 * the constructor.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;

import javax.inject.Provider;

public final class ProfileEditSelfIntroductionUseCaseImpl_Factory
    implements Factory<ProfileEditSelfIntroductionUseCaseImpl> {
  private final Provider<ProfileEditRepository> repositoryProvider;

  public ProfileEditSelfIntroductionUseCaseImpl_Factory(
      Provider<ProfileEditRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileEditSelfIntroductionUseCaseImpl get() {
    // Two get() calls give two distinct use case objects, even if both receive the same repository
    // from a scoped provider.
    return new ProfileEditSelfIntroductionUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<ProfileEditSelfIntroductionUseCaseImpl> create(
      Provider<ProfileEditRepository> repositoryProvider) {
    return new ProfileEditSelfIntroductionUseCaseImpl_Factory(repositoryProvider);
  }
}
