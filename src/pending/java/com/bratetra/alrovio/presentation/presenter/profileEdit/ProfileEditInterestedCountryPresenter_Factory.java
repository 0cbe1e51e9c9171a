/*
 * Supplies ProfileEditInterestedCountryPresenter instances by drawing a use case and an rx.i.b_2
 * value from providers on each get(). The providers are stored as given and are not read until
 * get() runs.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditInterestedCountryUseCase;

import javax.inject.Provider;

public final class ProfileEditInterestedCountryPresenter_Factory implements Factory<ProfileEditInterestedCountryPresenter> {
  private final Provider<ProfileEditInterestedCountryUseCase> useCaseProvider;
  private final Provider<rx.i.b_2> schedulerProvider;


  public ProfileEditInterestedCountryPresenter_Factory(
      Provider<ProfileEditInterestedCountryUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    // These non-null checks only fire when assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditInterestedCountryPresenter get() {
    // Makes a fresh presenter on every call; this factory caches no instance.
    return new ProfileEditInterestedCountryPresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static Factory<ProfileEditInterestedCountryPresenter> create(
      Provider<ProfileEditInterestedCountryUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    return new ProfileEditInterestedCountryPresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
