/*
 * Builds ProfileEditHeaderPresenter instances from three providers: a header use case, a
 * ValidatorImpl and an rx.i.b_2 value. Each get() pulls one value from each provider and passes
 * them to the presenter constructor in a fixed order.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditHeaderUseCase;
import com.bratetra.alrovio.util.ValidatorImpl;

import javax.inject.Provider;

public final class ProfileEditHeaderPresenter_Factory implements Factory<ProfileEditHeaderPresenter> {
  private final Provider<ProfileEditHeaderUseCase> useCaseProvider;
  private final Provider<ValidatorImpl> validatorProvider;
  private final Provider<rx.i.b_2> schedulerProvider;


  public ProfileEditHeaderPresenter_Factory(
      Provider<ProfileEditHeaderUseCase> useCaseProvider,
      Provider<ValidatorImpl> validatorProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    // Each assert guards one provider and fires only when assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditHeaderPresenter get() {
    // The order is use case, validator, then the rx.i.b_2 value; ProfileEditPresenter_Factory
    // passes its validator last, so each factory must follow its own presenter's constructor.
    return new ProfileEditHeaderPresenter(
        useCaseProvider.get(),
        validatorProvider.get(),
        schedulerProvider.get());
  }

  public static Factory<ProfileEditHeaderPresenter> create(
      Provider<ProfileEditHeaderUseCase> useCaseProvider,
      Provider<ValidatorImpl> validatorProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    return new ProfileEditHeaderPresenter_Factory(useCaseProvider, validatorProvider, schedulerProvider);
  }
}
