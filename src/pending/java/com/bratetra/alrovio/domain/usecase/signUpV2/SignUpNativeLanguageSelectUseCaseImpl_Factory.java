package com.bratetra.alrovio.domain.usecase.signUpV2;

import a.a.b_2;

import com.bratetra.alrovio.domain.repository.SignUpNativeLanguageSelectRepository;

import javax.a.a_2;

/**
 * Produces a new use case per get(), pulling the repository from its provider each time.
 */
public final class SignUpNativeLanguageSelectUseCaseImpl_Factory implements b_2<SignUpNativeLanguageSelectUseCaseImpl> {
  private final a_2<SignUpNativeLanguageSelectRepository> repositoryProvider;

  public SignUpNativeLanguageSelectUseCaseImpl_Factory(a_2<SignUpNativeLanguageSelectRepository> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public SignUpNativeLanguageSelectUseCaseImpl get() {  
    return new SignUpNativeLanguageSelectUseCaseImpl(repositoryProvider.get());
  }

  /**
   * Static entry point that just wraps the provider; equivalent to calling the constructor.
   */
  public static b_2<SignUpNativeLanguageSelectUseCaseImpl> create(a_2<SignUpNativeLanguageSelectRepository> repositoryProvider) {  
    return new SignUpNativeLanguageSelectUseCaseImpl_Factory(repositoryProvider);
  }
}
