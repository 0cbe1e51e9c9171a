/*
 * Creates a SignUpAccountEditPresenter for the dependency injector from three providers: the
 * account edit use case, a scheduler and a validator. Each get() asks every provider for a value
 * and passes them to the presenter constructor in that fixed order. Nothing is cached here, so
 * each call builds a new presenter.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV1;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.signUpV1.SignUpAccountEditUseCase;
import com.bratetra.alrovio.util.ValidatorImpl;

import javax.inject.Provider;

public final class SignUpAccountEditPresenter_Factory implements Factory<SignUpAccountEditPresenter> {
  private final Provider<SignUpAccountEditUseCase> useCaseProvider;

  private final Provider<rx.i.Scheduler> schedulerProvider;

  private final Provider<ValidatorImpl> validatorProvider;

  public SignUpAccountEditPresenter_Factory(Provider<SignUpAccountEditUseCase> useCaseProvider,
      Provider<rx.i.Scheduler> schedulerProvider, Provider<ValidatorImpl> validatorProvider) {
    // These asserts apply only when assertions are enabled, so a null provider otherwise surfaces
    // as a failure on the first get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public final SignUpAccountEditPresenter get() {
    return new SignUpAccountEditPresenter(
        useCaseProvider.get(), schedulerProvider.get(), validatorProvider.get());
  }

  public static Factory<SignUpAccountEditPresenter> create(
      Provider<SignUpAccountEditUseCase> useCaseProvider,
      Provider<rx.i.Scheduler> schedulerProvider, Provider<ValidatorImpl> validatorProvider) {
    return new SignUpAccountEditPresenter_Factory(useCaseProvider, schedulerProvider, validatorProvider);
  }
}
