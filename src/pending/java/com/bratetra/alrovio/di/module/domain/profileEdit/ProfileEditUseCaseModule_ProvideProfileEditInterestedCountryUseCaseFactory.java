/*
 * Turns ProfileEditUseCaseModule.provideProfileEditInterestedCountryUseCase into a Factory. Each
 * get() pulls one ProfileEditRepository from the stored provider, hands it to the module and
 * checks the returned use case for null. No result is stored between calls.
 */
package com.bratetra.alrovio.di.module.domain.profileEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditInterestedCountryUseCase;

import javax.inject.Provider;

public final class ProfileEditUseCaseModule_ProvideProfileEditInterestedCountryUseCaseFactory
    implements Factory<ProfileEditInterestedCountryUseCase> {
  private final ProfileEditUseCaseModule module;

  private final Provider<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditInterestedCountryUseCaseFactory(
      ProfileEditUseCaseModule module,
      Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    // Both checks depend on assertions being enabled. When they are off, a null argument is only
    // noticed when get() dereferences it.
    assert module != null;
    this.module = module;
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditInterestedCountryUseCase get() {
    // Order matters: the provider's get() runs first and its result is the module method's only
    // argument. If the module returns null, a NullPointerException with this message is thrown
    // instead.
    return Preconditions.checkNotNull(
        module.provideProfileEditInterestedCountryUseCase(
            profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the return type exposes only the Factory interface.
   */
  public static Factory<ProfileEditInterestedCountryUseCase>
      create(
          ProfileEditUseCaseModule module,
          Provider<ProfileEditRepository>
              profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditInterestedCountryUseCaseFactory(
        module, profileEditRepositoryProvider);
  }
}
