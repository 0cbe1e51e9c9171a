/*
 * Supplies SignUp3Presenter instances to the dependency injector, building a new one from the
 * registration use case provider on every get() call.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.signUpV2.SignUp3RegistrationUseCase;

import javax.inject.Provider;

public final class SignUp3Presenter_Factory implements Factory<SignUp3Presenter> {
  private final Provider<SignUp3RegistrationUseCase> useCaseProvider;

  public SignUp3Presenter_Factory(Provider<SignUp3RegistrationUseCase> useCaseProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails in get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final SignUp3Presenter get() {
    return new SignUp3Presenter(useCaseProvider.get());
  }

  public static Factory<SignUp3Presenter> create(
      Provider<SignUp3RegistrationUseCase> useCaseProvider) {
    return new SignUp3Presenter_Factory(useCaseProvider);
  }
}
