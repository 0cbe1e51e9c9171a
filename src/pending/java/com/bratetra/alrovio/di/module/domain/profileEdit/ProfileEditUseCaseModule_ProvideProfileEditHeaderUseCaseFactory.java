/*
 * Adapts ProfileEditUseCaseModule.provideProfileEditHeaderUseCase to the Factory interface. get()
 * first takes a ProfileEditRepository from the held provider, passes it to the module and rejects
 * a null result. Nothing is cached, so every call repeats both steps.
 */
package com.bratetra.alrovio.di.module.domain.profileEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditHeaderUseCase;

import javax.inject.Provider;

public final class ProfileEditUseCaseModule_ProvideProfileEditHeaderUseCaseFactory
    implements Factory<ProfileEditHeaderUseCase> {
  private final ProfileEditUseCaseModule module;

  private final Provider<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditHeaderUseCaseFactory(
      ProfileEditUseCaseModule module,
      Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    // These asserts only run with assertions enabled. Without them, a null module or provider is
    // accepted and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditHeaderUseCase get() {
    // The repository is fetched before the module method runs, so if the provider throws, the
    // module is never called.
    return Preconditions.checkNotNull(
        module.provideProfileEditHeaderUseCase(profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but the result is typed as the Factory interface.
   */
  public static Factory<ProfileEditHeaderUseCase>
      create(
          ProfileEditUseCaseModule module,
          Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditHeaderUseCaseFactory(
        module, profileEditRepositoryProvider);
  }
}
