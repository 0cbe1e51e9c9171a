/*
 * Turns ProfileEditUseCaseModule.provideProfileEditYourCountryUseCase into a Factory. Each get()
 * draws a ProfileEditRepository from the held provider, gives it to the module and throws if the
 * module returns null. Results are not stored, so every call repeats the provider lookup and the
 * module call.
 */
package com.bratetra.alrovio.di.module.domain.profileEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditYourCountryUseCase;

import javax.inject.Provider;

public final class ProfileEditUseCaseModule_ProvideProfileEditYourCountryUseCaseFactory
    implements Factory<ProfileEditYourCountryUseCase> {
  private final ProfileEditUseCaseModule module;

  private final Provider<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditYourCountryUseCaseFactory(
      ProfileEditUseCaseModule module,
      Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    // These run only with assertions enabled. Otherwise a null module or provider is accepted and
    // causes a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditYourCountryUseCase get() {
    // The repository provider is evaluated before the module method, so an exception from it means
    // the module is never reached; a null use case is reported with this message.
    return Preconditions.checkNotNull(
        module.provideProfileEditYourCountryUseCase(profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor, returned as the Factory interface.
   */
  public static Factory<ProfileEditYourCountryUseCase>
      create(
          ProfileEditUseCaseModule module,
          Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditYourCountryUseCaseFactory(
        module, profileEditRepositoryProvider);
  }
}
