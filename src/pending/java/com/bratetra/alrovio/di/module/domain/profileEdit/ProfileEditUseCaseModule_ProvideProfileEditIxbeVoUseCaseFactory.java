package com.bratetra.alrovio.di.module.domain.profileEdit;

import a.a.b_2;
import a.a.c_2;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditIxbeVoUseCase;

import javax.a.a_2;

/**
 * The study-language use case is built on each get() from whatever repository the provider returns
 * at that moment.
 */
public final class ProfileEditUseCaseModule_ProvideProfileEditIxbeVoUseCaseFactory
    implements b_2<ProfileEditIxbeVoUseCase> {
  private final ProfileEditUseCaseModule module;

  private final a_2<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditIxbeVoUseCaseFactory(
      ProfileEditUseCaseModule module,
      a_2<ProfileEditRepository> profileEditRepositoryProvider) {
    assert module != null;
    this.module = module;
    // This null check is active only when assertions are enabled.
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditIxbeVoUseCase get() {
    // The module receives the repository as resolved on this call. The message states the rule
    // that the method must not return null.
    return c_2.a(
        module.provideProfileEditIxbeVoUseCase(
            profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ProfileEditIxbeVoUseCase>
      create(
          ProfileEditUseCaseModule module,
          a_2<ProfileEditRepository> profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditIxbeVoUseCaseFactory(
        module, profileEditRepositoryProvider);
  }
}
