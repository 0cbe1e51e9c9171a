package com.bratetra.alrovio.di.module.domain.profileEdit;

import a.a.b_2;
import a.a.c_2;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditYourCountryUseCase;

import javax.a.a_2;

/**
 * The your-country use case is created per get() from a repository fetched at that time.
 */
public final class ProfileEditUseCaseModule_ProvideProfileEditYourCountryUseCaseFactory
    implements b_2<ProfileEditYourCountryUseCase> {
  private final ProfileEditUseCaseModule module;

  private final a_2<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditYourCountryUseCaseFactory(
      ProfileEditUseCaseModule module,
      a_2<ProfileEditRepository> profileEditRepositoryProvider) {
    assert module != null;
    this.module = module;
    // Without assertions enabled, a null provider is accepted here and fails later in get().
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditYourCountryUseCase get() {
    // The repository lookup happens first. The message names the rule that
    // provideProfileEditYourCountryUseCase must not return null.
    return c_2.a(
        module.provideProfileEditYourCountryUseCase(profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ProfileEditYourCountryUseCase>
      create(
          ProfileEditUseCaseModule module,
          a_2<ProfileEditRepository> profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditYourCountryUseCaseFactory(
        module, profileEditRepositoryProvider);
  }
}
