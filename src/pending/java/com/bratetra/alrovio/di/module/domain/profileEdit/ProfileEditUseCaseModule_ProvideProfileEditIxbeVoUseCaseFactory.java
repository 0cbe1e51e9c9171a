/*
 * Bridges ProfileEditUseCaseModule.provideProfileEditIxbeVoUseCase to the Factory interface. A
 * call to get() fetches a ProfileEditRepository from the provider, passes it to the module and
 * rejects a null return. The factory holds no instance, so each call goes through the provider and
 * the module again.
 */
package com.bratetra.alrovio.di.module.domain.profileEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditIxbeVoUseCase;

import javax.inject.Provider;

public final class ProfileEditUseCaseModule_ProvideProfileEditIxbeVoUseCaseFactory
    implements Factory<ProfileEditIxbeVoUseCase> {
  private final ProfileEditUseCaseModule module;

  private final Provider<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditIxbeVoUseCaseFactory(
      ProfileEditUseCaseModule module,
      Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    // Asserts are skipped unless assertions are enabled. In that case a null module or provider is
    // stored and fails on the first get().
    assert module != null;
    this.module = module;
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditIxbeVoUseCase get() {
    // The repository provider is consulted before the module method, so a failure there stops the
    // call before the module runs; a null use case raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProfileEditIxbeVoUseCase(
            profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor and returns it typed as Factory.
   */
  public static Factory<ProfileEditIxbeVoUseCase>
      create(
          ProfileEditUseCaseModule module,
          Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditIxbeVoUseCaseFactory(
        module, profileEditRepositoryProvider);
  }
}
