package com.bratetra.alrovio.presentation.presenter.profileEdit;

import a.a.b_2;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditHeaderUseCase;
import com.bratetra.alrovio.util.ValidatorImpl;

import javax.a.a_2;

/**
 * Builds a new ProfileEditHeaderPresenter on each get() from three providers.
 */
public final class ProfileEditHeaderPresenter_Factory implements b_2<ProfileEditHeaderPresenter> {
  private final a_2<ProfileEditHeaderUseCase> useCaseProvider;
  private final a_2<ValidatorImpl> validatorProvider;
  private final a_2<rx.i.b_2> schedulerProvider;


  public ProfileEditHeaderPresenter_Factory(
      a_2<ProfileEditHeaderUseCase> useCaseProvider,
      a_2<ValidatorImpl> validatorProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    // The asserts run only with assertions enabled; without them a null provider fails in get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditHeaderPresenter get() {
    // The argument order must match the presenter's constructor: use case, validator, scheduler.
    return new ProfileEditHeaderPresenter(
        useCaseProvider.get(),
        validatorProvider.get(),
        schedulerProvider.get());
  }

  public static b_2<ProfileEditHeaderPresenter> create(
      a_2<ProfileEditHeaderUseCase> useCaseProvider,
      a_2<ValidatorImpl> validatorProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    return new ProfileEditHeaderPresenter_Factory(useCaseProvider, validatorProvider, schedulerProvider);
  }
}
