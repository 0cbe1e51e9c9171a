/*
 * Adapts ProfileEditUseCaseModule.provideProfileEditSelfIntroductionUseCase to the Factory
 * interface. Every get() obtains a ProfileEditRepository from the stored provider, hands it to the
 * module and verifies that the result is not null. No value is kept between calls, so each request
 * runs both the provider and the module.
 */
package com.bratetra.alrovio.di.module.domain.profileEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditSelfIntroductionUseCase;

import javax.inject.Provider;

public final class ProfileEditUseCaseModule_ProvideProfileEditSelfIntroductionUseCaseFactory
    implements Factory<ProfileEditSelfIntroductionUseCase> {
  private final ProfileEditUseCaseModule module;

  private final Provider<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditSelfIntroductionUseCaseFactory(
      ProfileEditUseCaseModule module,
      Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    // Effective only when assertions are enabled. Without them, a null module or provider shows up
    // later, as a NullPointerException when get() first uses it.
    assert module != null;
    this.module = module;
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditSelfIntroductionUseCase get() {
    // The repository is resolved before the module method, since it is that method's single
    // argument. If the module returns null, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideProfileEditSelfIntroductionUseCase(
            profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the result is typed as Factory.
   */
  public static Factory<ProfileEditSelfIntroductionUseCase>
      create(
          ProfileEditUseCaseModule module,
          Provider<ProfileEditRepository> profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditSelfIntroductionUseCaseFactory(
        module, profileEditRepositoryProvider);
  }
}
