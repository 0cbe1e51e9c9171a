package com.bratetra.alrovio.di.module.domain.profileEdit;

import a.a.b_2;
import a.a.c_2;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditInterestedCountryUseCase;

import javax.a.a_2;

/**
 * The factory builds the interested-country use case from a repository fetched anew on every get()
 * call.
 */
public final class ProfileEditUseCaseModule_ProvideProfileEditInterestedCountryUseCaseFactory
    implements b_2<ProfileEditInterestedCountryUseCase> {
  private final ProfileEditUseCaseModule module;

  private final a_2<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditInterestedCountryUseCaseFactory(
      ProfileEditUseCaseModule module,
      a_2<ProfileEditRepository> profileEditRepositoryProvider) {
    assert module != null;
    this.module = module;
    // With assertions disabled, a null provider is stored and fails only when get() dereferences
    // it.
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditInterestedCountryUseCase get() {
    // Failures in resolving the repository propagate before the module method is ever called.
    return c_2.a(
        module.provideProfileEditInterestedCountryUseCase(
            profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ProfileEditInterestedCountryUseCase>
      create(
          ProfileEditUseCaseModule module,
          a_2<ProfileEditRepository>
              profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditInterestedCountryUseCaseFactory(
        module, profileEditRepositoryProvider);
  }
}
