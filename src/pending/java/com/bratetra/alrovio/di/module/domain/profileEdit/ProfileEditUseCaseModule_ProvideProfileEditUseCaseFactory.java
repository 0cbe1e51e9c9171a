/*
 * Wraps ProfileEditUseCaseModule.provideProfileEditUseCase as a Factory. get() fetches a
 * ProfileEditRepository from the provider, passes it to the module and rejects a null use case.
 * Nothing is cached, so every call invokes the provider and the module again.
 */
package com.bratetra.alrovio.di.module.domain.profileEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditUseCase;

import javax.inject.Provider;

public final class ProfileEditUseCaseModule_ProvideProfileEditUseCaseFactory
    implements Factory<ProfileEditUseCase> {
  private final ProfileEditUseCaseModule module;

  private final Provider<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditUseCaseFactory(
      ProfileEditUseCaseModule module,
      Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    // Assertions must be enabled for these to run. When they are off, a null argument fails only
    // when get() dereferences it.
    assert module != null;
    this.module = module;
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditUseCase get() {
    // The provider call runs first and supplies the module method's argument; a null use case
    // raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProfileEditUseCase(profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but hides the concrete type behind Factory.
   */
  public static Factory<ProfileEditUseCase>
      create(
          ProfileEditUseCaseModule module,
          Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditUseCaseFactory(module, profileEditRepositoryProvider);
  }
}
