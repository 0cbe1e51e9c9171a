package com.bratetra.alrovio.di.module.domain.profileEdit;

import a.a.b_2;
import a.a.c_2;

import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditSelfIntroductionUseCase;

import javax.a.a_2;

/**
 * Each get() asks the repository provider again and passes the result to the self-introduction use
 * case method of the module.
 */
public final class ProfileEditUseCaseModule_ProvideProfileEditSelfIntroductionUseCaseFactory
    implements b_2<ProfileEditSelfIntroductionUseCase> {
  private final ProfileEditUseCaseModule module;

  private final a_2<ProfileEditRepository> profileEditRepositoryProvider;

  public ProfileEditUseCaseModule_ProvideProfileEditSelfIntroductionUseCaseFactory(
      ProfileEditUseCaseModule module,
      a_2<ProfileEditRepository> profileEditRepositoryProvider) {
    assert module != null;
    this.module = module;
    // Only enforced with assertions on. Otherwise a null provider breaks get() with a
    // NullPointerException.
    assert profileEditRepositoryProvider != null;
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
  }

  @Override
  public ProfileEditSelfIntroductionUseCase get() {
    // The order is repository first, then module. The message records the rule that the result
    // must not be null.
    return c_2.a(
        module.provideProfileEditSelfIntroductionUseCase(
            profileEditRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ProfileEditSelfIntroductionUseCase>
      create(
          ProfileEditUseCaseModule module,
          a_2<ProfileEditRepository> profileEditRepositoryProvider) {
    return new ProfileEditUseCaseModule_ProvideProfileEditSelfIntroductionUseCaseFactory(
        module, profileEditRepositoryProvider);
  }
}
