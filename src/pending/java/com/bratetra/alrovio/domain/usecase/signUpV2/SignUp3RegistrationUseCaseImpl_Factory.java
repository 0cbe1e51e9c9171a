package com.bratetra.alrovio.domain.usecase.signUpV2;

import a.a.b_2;

import com.bratetra.alrovio.domain.repository.SignUp3Repository;

import javax.a.a_2;

/**
 * Creates a new use case per get() call from a single repository provider.
 */
public final class SignUp3RegistrationUseCaseImpl_Factory implements b_2<SignUp3RegistrationUseCaseImpl> {
  private final a_2<SignUp3Repository> repositoryProvider;

  public SignUp3RegistrationUseCaseImpl_Factory(a_2<SignUp3Repository> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository comes from the provider on each call; this factory keeps no instance.
   */
  @Override public SignUp3RegistrationUseCaseImpl get() {  
    return new SignUp3RegistrationUseCaseImpl(repositoryProvider.get());
  }

  public static b_2<SignUp3RegistrationUseCaseImpl> create(a_2<SignUp3Repository> repositoryProvider) {  
    return new SignUp3RegistrationUseCaseImpl_Factory(repositoryProvider);
  }
}
