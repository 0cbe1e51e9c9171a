package com.bratetra.alrovio.domain.usecase.signUpV2;

import a.a.b_2;

import com.bratetra.alrovio.domain.repository.SignUpIxbeVoSelectRepository;

import javax.a.a_2;

/**
 * Produces a new use case per get(), pulling the repository from its provider each time.
 */
public final class SignUpIxbeVoSelectUseCaseImpl_Factory implements b_2<SignUpIxbeVoSelectUseCaseImpl> {
  private final a_2<SignUpIxbeVoSelectRepository> repositoryProvider;

  public SignUpIxbeVoSelectUseCaseImpl_Factory(a_2<SignUpIxbeVoSelectRepository> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No caching here, so repeated calls yield distinct use case objects.
   */
  @Override public SignUpIxbeVoSelectUseCaseImpl get() {  
    return new SignUpIxbeVoSelectUseCaseImpl(repositoryProvider.get());
  }

  public static b_2<SignUpIxbeVoSelectUseCaseImpl> create(a_2<SignUpIxbeVoSelectRepository> repositoryProvider) {  
    return new SignUpIxbeVoSelectUseCaseImpl_Factory(repositoryProvider);
  }
}
