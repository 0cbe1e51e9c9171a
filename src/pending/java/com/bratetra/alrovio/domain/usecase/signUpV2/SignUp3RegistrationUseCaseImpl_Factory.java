/*
 * Dagger factory for SignUp3RegistrationUseCaseImpl. Each get() pulls the repository from its
 * provider at that moment and returns a new use case, so the provider is not queried at
 * construction.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.SignUp3Repository;

import javax.inject.Provider;

public final class SignUp3RegistrationUseCaseImpl_Factory implements Factory<SignUp3RegistrationUseCaseImpl> {
  private final Provider<SignUp3Repository> repositoryProvider;

  public SignUp3RegistrationUseCaseImpl_Factory(Provider<SignUp3Repository> repositoryProvider) {  
    // This check is enforced only when assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public SignUp3RegistrationUseCaseImpl get() {  
    return new SignUp3RegistrationUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<SignUp3RegistrationUseCaseImpl> create(Provider<SignUp3Repository> repositoryProvider) {  
    return new SignUp3RegistrationUseCaseImpl_Factory(repositoryProvider);
  }
}
