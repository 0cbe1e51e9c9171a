/*
 * Dagger factory that constructs a new SignUp3Presenter on every get call, passing in the
 * SignUp3RegistrationUseCase its provider returns at that moment; the factory keeps no presenter
 * of its own.
 */
package com.bratetra.alrovio.ui.signup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUp3Presenter_Factory implements Factory<SignUp3Presenter> {
  private final Provider<SignUp3RegistrationUseCase> useCaseProvider;

  public SignUp3Presenter_Factory(Provider<SignUp3RegistrationUseCase> useCaseProvider) {  
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final SignUp3Presenter get() {  
    return new SignUp3Presenter(useCaseProvider.get());
  }

  public static Factory<SignUp3Presenter> create(Provider<SignUp3RegistrationUseCase> useCaseProvider) {  
    return new SignUp3Presenter_Factory(useCaseProvider);
  }
}
