/*
 * Produces ProfileEditYourCountryPresenter instances, each built from a use case and an rx.i.b_2
 * value fetched from providers at get() time. create() returns the factory typed as Factory, so
 * callers depend only on get().
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditYourCountryUseCase;

import javax.inject.Provider;

public final class ProfileEditYourCountryPresenter_Factory implements Factory<ProfileEditYourCountryPresenter> {
  private final Provider<ProfileEditYourCountryUseCase> useCaseProvider;
  private final Provider<rx.i.b_2> schedulerProvider;


  public ProfileEditYourCountryPresenter_Factory(
      Provider<ProfileEditYourCountryUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    // These null checks rely on assertions being enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditYourCountryPresenter get() {
    // Nothing is cached, so two get() calls give two separate presenters.
    return new ProfileEditYourCountryPresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static Factory<ProfileEditYourCountryPresenter> create(
      Provider<ProfileEditYourCountryUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    return new ProfileEditYourCountryPresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
