/*
 * Holds two providers and waits until get() to read them, so each presenter receives whatever use
 * case and rx.i.b_2 value those providers return at that time. create() is a static shortcut to
 * the constructor.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditIxbeVoUseCase;

import javax.inject.Provider;

/**
 * Builds a new ProfileEditIxbeVoPresenter on each get() from the use case and scheduler
 * providers.
 */
public final class ProfileEditIxbeVoPresenter_Factory implements Factory<ProfileEditIxbeVoPresenter> {
  private final Provider<ProfileEditIxbeVoUseCase> useCaseProvider;
  private final Provider<rx.i.b_2> schedulerProvider;


  public ProfileEditIxbeVoPresenter_Factory(
      Provider<ProfileEditIxbeVoUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    // Checked by assertions only; with them off, a null provider is kept and get() throws a
    // NullPointerException.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditIxbeVoPresenter get() {
    return new ProfileEditIxbeVoPresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static Factory<ProfileEditIxbeVoPresenter> create(
      Provider<ProfileEditIxbeVoUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    return new ProfileEditIxbeVoPresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
