package com.bratetra.alrovio.presentation.presenter.profileEdit;

import a.a.b_2;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditInterestedCountryUseCase;

import javax.a.a_2;

/**
 * Builds a new ProfileEditInterestedCountryPresenter on each get() from the use case and scheduler
 * providers.
 */
public final class ProfileEditInterestedCountryPresenter_Factory implements b_2<ProfileEditInterestedCountryPresenter> {
  private final a_2<ProfileEditInterestedCountryUseCase> useCaseProvider;
  private final a_2<rx.i.b_2> schedulerProvider;


  public ProfileEditInterestedCountryPresenter_Factory(
      a_2<ProfileEditInterestedCountryUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider fails later, in
    // get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditInterestedCountryPresenter get() {
    // Each call makes a fresh instance and reads both providers again.
    return new ProfileEditInterestedCountryPresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static b_2<ProfileEditInterestedCountryPresenter> create(
      a_2<ProfileEditInterestedCountryUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    return new ProfileEditInterestedCountryPresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
