package com.bratetra.alrovio.presentation.presenter.profileEdit;

import a.a.b_2;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditNativeLanguageUseCase;

import javax.a.a_2;

/**
 * Builds a new ProfileEditNativeLanguagePresenter on each get() from the use case and scheduler
 * providers.
 */
public final class ProfileEditNativeLanguagePresenter_Factory implements b_2<ProfileEditNativeLanguagePresenter> {
  private final a_2<ProfileEditNativeLanguageUseCase> useCaseProvider;
  private final a_2<rx.i.b_2> schedulerProvider;


  public ProfileEditNativeLanguagePresenter_Factory(
      a_2<ProfileEditNativeLanguageUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    // The asserts run only with assertions enabled, so they are no guarantee against null.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditNativeLanguagePresenter get() {
    // Each call makes a fresh instance and reads both providers again.
    return new ProfileEditNativeLanguagePresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static b_2<ProfileEditNativeLanguagePresenter> create(
      a_2<ProfileEditNativeLanguageUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    return new ProfileEditNativeLanguagePresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
