package com.bratetra.alrovio.presentation.presenter.profileEdit;

import a.a.b_2;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditUseCase;
import com.bratetra.alrovio.util.ValidatorImpl;

import javax.a.a_2;

/**
 * Builds a new ProfileEditPresenter on each get() from three providers.
 */
public final class ProfileEditPresenter_Factory implements b_2<ProfileEditPresenter> {
  private final a_2<ProfileEditUseCase> useCaseProvider;
  private final a_2<rx.i.b_2> schedulerProvider;
  private final a_2<ValidatorImpl> validatorProvider;


  public ProfileEditPresenter_Factory(
      a_2<ProfileEditUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider,
      a_2<ValidatorImpl> validatorProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider fails in get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public ProfileEditPresenter get() {
    // Here the scheduler comes before the validator, the reverse of ProfileEditHeaderPresenter, so
    // keep this order in line with the constructor.
    return new ProfileEditPresenter(
        useCaseProvider.get(),
        schedulerProvider.get(),
        validatorProvider.get());
  }

  public static b_2<ProfileEditPresenter> create(
      a_2<ProfileEditUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider,
      a_2<ValidatorImpl> validatorProvider) {
    return new ProfileEditPresenter_Factory(useCaseProvider, schedulerProvider, validatorProvider);
  }
}
