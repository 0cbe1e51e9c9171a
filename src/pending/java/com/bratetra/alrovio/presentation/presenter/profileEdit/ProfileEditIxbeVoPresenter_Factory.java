package com.bratetra.alrovio.presentation.presenter.profileEdit;

import a.a.b_2;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditIxbeVoUseCase;

import javax.a.a_2;

/**
 * Builds a new ProfileEditIxbeVoPresenter on each get() from the use case and scheduler
 * providers.
 */
public final class ProfileEditIxbeVoPresenter_Factory implements b_2<ProfileEditIxbeVoPresenter> {
  private final a_2<ProfileEditIxbeVoUseCase> useCaseProvider;
  private final a_2<rx.i.b_2> schedulerProvider;


  public ProfileEditIxbeVoPresenter_Factory(
      a_2<ProfileEditIxbeVoUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    // The asserts run only with assertions enabled, so they are no guarantee against null.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditIxbeVoPresenter get() {
    // Each call makes a fresh instance and reads both providers again.
    return new ProfileEditIxbeVoPresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static b_2<ProfileEditIxbeVoPresenter> create(
      a_2<ProfileEditIxbeVoUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    return new ProfileEditIxbeVoPresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
