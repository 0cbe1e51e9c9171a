/*
 * Supplies AccountEditDialogPresenter instances to the dependency injector by combining the
 * sign-up registration use case with a validator. Each get() call draws one value from each
 * provider and builds a fresh presenter.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.signUpV2.SignUp3RegistrationUseCase;
import com.bratetra.alrovio.util.ValidatorImpl;

import javax.inject.Provider;

public final class AccountEditDialogPresenter_Factory implements Factory<AccountEditDialogPresenter> {
  private final Provider<SignUp3RegistrationUseCase> useCaseProvider;

  private final Provider<ValidatorImpl> validatorProvider;

  public AccountEditDialogPresenter_Factory(
      Provider<SignUp3RegistrationUseCase> useCaseProvider,
      Provider<ValidatorImpl> validatorProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;
  }

  /**
   * Argument order must match the presenter constructor: use case first, then validator.
   */
  @Override
  public final AccountEditDialogPresenter get() {
    return new AccountEditDialogPresenter(
        useCaseProvider.get(), validatorProvider.get());
  }

  /**
   * Static shortcut for the constructor, with the same null rules.
   */
  public static Factory<AccountEditDialogPresenter> create(
      Provider<SignUp3RegistrationUseCase> useCaseProvider,
      Provider<ValidatorImpl> validatorProvider) {
    return new AccountEditDialogPresenter_Factory(useCaseProvider, validatorProvider);
  }
}
