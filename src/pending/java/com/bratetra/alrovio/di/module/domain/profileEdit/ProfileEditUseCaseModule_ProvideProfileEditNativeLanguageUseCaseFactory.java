/*
 * Exposes ProfileEditUseCaseModule.provideProfileEditNativeLanguageUseCase as a Factory. get()
 * requests a ProfileEditRepository from the held provider, feeds it to the module and throws if
 * the module answers with null. Since nothing is cached here, repeated calls repeat the provider
 * lookup and the module call.
 */
package com.bratetra.alrovio.di.module.domain.profileEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditNativeLanguageUseCase;

import javax.inject.Provider;

public final class ProfileEditUseCaseModule_ProvideProfileEditNativeLanguageUseCaseFactory
    implements Factory<ProfileEditNativeLanguageUseCase> {
  private final ProfileEditUseCaseModule module;

  private final Provider<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditNativeLanguageUseCaseFactory(
      ProfileEditUseCaseModule module,
      Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    // These only fire with assertions enabled. Otherwise a null argument is stored quietly and the
    // failure appears on the first get().
    assert module != null;
    this.module = module;
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditNativeLanguageUseCase get() {
    // The provider is asked before the module method, because its result is that method's
    // argument; a null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProfileEditNativeLanguageUseCase(
            profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; callers receive the Factory interface, not this concrete type.
   */
  public static Factory<ProfileEditNativeLanguageUseCase>
      create(
          ProfileEditUseCaseModule module,
          Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditNativeLanguageUseCaseFactory(
        module, profileEditRepositoryProvider);
  }
}
