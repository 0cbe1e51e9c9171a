package com.bratetra.alrovio.di.module.domain.profileEdit;

import a.a.b_2;
import a.a.c_2;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditHeaderUseCase;

import javax.a.a_2;

/**
 * The factory holds a repository provider rather than a repository. The repository is fetched each
 * time get() runs, not when the factory is created.
 */
public final class ProfileEditUseCaseModule_ProvideProfileEditHeaderUseCaseFactory
    implements b_2<ProfileEditHeaderUseCase> {
  private final ProfileEditUseCaseModule module;

  private final a_2<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditHeaderUseCaseFactory(
      ProfileEditUseCaseModule module,
      a_2<ProfileEditRepository> profileEditRepositoryProvider) {
    assert module != null;
    this.module = module;
    // As with the module, this null check depends on assertions being enabled.
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditHeaderUseCase get() {
    // The repository is resolved first and then passed to the module. The message states the rule
    // that the module method must not return null.
    return c_2.a(
        module.provideProfileEditHeaderUseCase(profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ProfileEditHeaderUseCase>
      create(
          ProfileEditUseCaseModule module,
          a_2<ProfileEditRepository> profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditHeaderUseCaseFactory(
        module, profileEditRepositoryProvider);
  }
}
