/*
 * Dagger factory for SignUpNativeLanguageSelectUseCaseImpl. The constructor stores the repository
 * provider, and each get() resolves it and wraps the result in a new use case instance.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.SignUpNativeLanguageSelectRepository;

import javax.inject.Provider;

public final class SignUpNativeLanguageSelectUseCaseImpl_Factory implements Factory<SignUpNativeLanguageSelectUseCaseImpl> {
  private final Provider<SignUpNativeLanguageSelectRepository> repositoryProvider;

  public SignUpNativeLanguageSelectUseCaseImpl_Factory(Provider<SignUpNativeLanguageSelectRepository> repositoryProvider) {  
    // This is checked only when assertions are enabled. With them off, a null provider surfaces as
    // a NullPointerException on the first get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public SignUpNativeLanguageSelectUseCaseImpl get() {  
    return new SignUpNativeLanguageSelectUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<SignUpNativeLanguageSelectUseCaseImpl> create(Provider<SignUpNativeLanguageSelectRepository> repositoryProvider) {  
    return new SignUpNativeLanguageSelectUseCaseImpl_Factory(repositoryProvider);
  }
}
