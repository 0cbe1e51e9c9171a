/*
 * Supplies SignUpAccountEditUseCaseImpl objects built from a SignUpRepository and a ValidatorImpl,
 * each taken from its provider on every get call.
 */
package com.bratetra.alrovio.ui.signup;

import com.bratetra.alrovio.util.ValidatorImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpAccountEditUseCaseImpl_Factory implements Factory<SignUpAccountEditUseCaseImpl> {
  private final Provider<SignUpRepository> repositoryProvider;

  private final Provider<ValidatorImpl> validatorProvider;

  public SignUpAccountEditUseCaseImpl_Factory(
      Provider<SignUpRepository> repositoryProvider,
      Provider<ValidatorImpl> validatorProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public final SignUpAccountEditUseCaseImpl get() {  
    // A new use case is constructed per call; whether instances share one repository or validator
    // depends only on how those providers are scoped.
    return new SignUpAccountEditUseCaseImpl(repositoryProvider.get(), validatorProvider.get());
  }

  public static Factory<SignUpAccountEditUseCaseImpl> create(
      Provider<SignUpRepository> repositoryProvider,
      Provider<ValidatorImpl> validatorProvider) {  
    return new SignUpAccountEditUseCaseImpl_Factory(repositoryProvider, validatorProvider);
  }
}
