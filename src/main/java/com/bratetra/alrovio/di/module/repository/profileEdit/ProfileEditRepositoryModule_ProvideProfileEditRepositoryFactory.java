/*
 * Exposes the module's provideProfileEditRepository as a Dagger Factory; get() takes no
 * dependencies and delegates straight to the module each time it is called.
 */
package com.bratetra.alrovio.di.module.repository.profileEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;

public final class ProfileEditRepositoryModule_ProvideProfileEditRepositoryFactory
    implements Factory<ProfileEditRepository> {
  private final ProfileEditRepositoryModule module;

  public ProfileEditRepositoryModule_ProvideProfileEditRepositoryFactory(
      ProfileEditRepositoryModule module) {
    // Assertions run only with -ea; without it a null module is stored and the failure shows up at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileEditRepository get() {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideProfileEditRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileEditRepository> create(ProfileEditRepositoryModule module) {
    return new ProfileEditRepositoryModule_ProvideProfileEditRepositoryFactory(module);
  }
}
