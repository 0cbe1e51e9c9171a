package com.bratetra.alrovio.di.module.domain.profileEdit;

import a.a.b_2;
import a.a.c_2;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditUseCase;

import javax.a.a_2;

/**
 * This factory builds the general profile edit use case from a repository resolved on every get()
 * call.
 */
public final class ProfileEditUseCaseModule_ProvideProfileEditUseCaseFactory
    implements b_2<ProfileEditUseCase> {
  private final ProfileEditUseCaseModule module;

  private final a_2<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditUseCaseFactory(
      ProfileEditUseCaseModule module,
      a_2<ProfileEditRepository> profileEditRepositoryProvider) {
    assert module != null;
    this.module = module;
    // The assert guards only with assertions enabled. A null provider otherwise fails inside
    // get().
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditUseCase get() {
    // The repository is resolved before the module call. The message states the rule that the
    // method must not return null.
    return c_2.a(
        module.provideProfileEditUseCase(profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ProfileEditUseCase>
      create(
          ProfileEditUseCaseModule module,
          a_2<ProfileEditRepository> profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditUseCaseFactory(module, profileEditRepositoryProvider);
  }
}
