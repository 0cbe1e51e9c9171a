package com.bratetra.alrovio.presentation.presenter.profileEdit;

import a.a.b_2;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditYourCountryUseCase;

import javax.a.a_2;

/**
 * Builds a new ProfileEditYourCountryPresenter on each get() from the use case and scheduler
 * providers.
 */
public final class ProfileEditYourCountryPresenter_Factory implements b_2<ProfileEditYourCountryPresenter> {
  private final a_2<ProfileEditYourCountryUseCase> useCaseProvider;
  private final a_2<rx.i.b_2> schedulerProvider;


  public ProfileEditYourCountryPresenter_Factory(
      a_2<ProfileEditYourCountryUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    // The asserts run only with assertions enabled, so they are no guarantee against null.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditYourCountryPresenter get() {
    // Each call makes a fresh instance and reads both providers again.
    return new ProfileEditYourCountryPresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static b_2<ProfileEditYourCountryPresenter> create(
      a_2<ProfileEditYourCountryUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    return new ProfileEditYourCountryPresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
