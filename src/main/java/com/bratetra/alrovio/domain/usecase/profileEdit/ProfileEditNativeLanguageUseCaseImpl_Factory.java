/*
 * Creates a ProfileEditNativeLanguageUseCaseImpl each time get() is called, wiring in whatever
 * ProfileEditRepository the stored provider returns for that call.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;

import javax.inject.Provider;

public final class ProfileEditNativeLanguageUseCaseImpl_Factory
    implements Factory<ProfileEditNativeLanguageUseCaseImpl> {
  private final Provider<ProfileEditRepository> repositoryProvider;

  public ProfileEditNativeLanguageUseCaseImpl_Factory(
      Provider<ProfileEditRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileEditNativeLanguageUseCaseImpl get() {
    // No null check is applied to the repository here; whatever the provider returns is passed on
    // unchanged to the constructor.
    return new ProfileEditNativeLanguageUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<ProfileEditNativeLanguageUseCaseImpl> create(
      Provider<ProfileEditRepository> repositoryProvider) {
    return new ProfileEditNativeLanguageUseCaseImpl_Factory(repositoryProvider);
  }
}
