/*
 * Builds ProfileEditPresenter objects from a profile-edit use case, an rx.i.b_2 value and a
 * ValidatorImpl, each taken from its provider when get() runs. The constructor and create() take
 * the providers in the same order in which get() passes their values on.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditUseCase;
import com.bratetra.alrovio.util.ValidatorImpl;

import javax.inject.Provider;

public final class ProfileEditPresenter_Factory implements Factory<ProfileEditPresenter> {
  private final Provider<ProfileEditUseCase> useCaseProvider;
  private final Provider<rx.i.b_2> schedulerProvider;
  /**
   * This is the third and last constructor argument here, unlike
   * ProfileEditHeaderPresenter_Factory, where the validator comes second.
   */
  private final Provider<ValidatorImpl> validatorProvider;


  public ProfileEditPresenter_Factory(
      Provider<ProfileEditUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider,
      Provider<ValidatorImpl> validatorProvider) {
    // Each assert guards one provider and runs only when assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public ProfileEditPresenter get() {
    return new ProfileEditPresenter(
        useCaseProvider.get(),
        schedulerProvider.get(),
        validatorProvider.get());
  }

  public static Factory<ProfileEditPresenter> create(
      Provider<ProfileEditUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider,
      Provider<ValidatorImpl> validatorProvider) {
    return new ProfileEditPresenter_Factory(useCaseProvider, schedulerProvider, validatorProvider);
  }
}
