package com.bratetra.alrovio.presentation.presenter.profileEdit;

import a.a.b_2;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditSelfIntroductionUseCase;

import javax.a.a_2;

/**
 * Builds a new ProfileEditSelfIntroductionPresenter on each get() from the use case and scheduler
 * providers.
 */
public final class ProfileEditSelfIntroductionPresenter_Factory implements b_2<ProfileEditSelfIntroductionPresenter> {
  private final a_2<ProfileEditSelfIntroductionUseCase> useCaseProvider;
  private final a_2<rx.i.b_2> schedulerProvider;


  public ProfileEditSelfIntroductionPresenter_Factory(
      a_2<ProfileEditSelfIntroductionUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider fails later, in
    // get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditSelfIntroductionPresenter get() {
    // Each call makes a fresh instance and reads both providers again.
    return new ProfileEditSelfIntroductionPresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static b_2<ProfileEditSelfIntroductionPresenter> create(
      a_2<ProfileEditSelfIntroductionUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    return new ProfileEditSelfIntroductionPresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
