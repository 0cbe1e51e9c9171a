/*
 * Dagger factory that creates a new SignUpIxbeVoSelectUseCaseImpl on every get(), handing it
 * whatever the stored repository provider returns at that call. create wraps the constructor for
 * static use.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.SignUpIxbeVoSelectRepository;

import javax.inject.Provider;

public final class SignUpIxbeVoSelectUseCaseImpl_Factory implements Factory<SignUpIxbeVoSelectUseCaseImpl> {
  private final Provider<SignUpIxbeVoSelectRepository> repositoryProvider;

  public SignUpIxbeVoSelectUseCaseImpl_Factory(Provider<SignUpIxbeVoSelectRepository> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is fetched on each call, so whether two results share a repository depends on
   * the provider.
   */
  @Override public SignUpIxbeVoSelectUseCaseImpl get() {  
    return new SignUpIxbeVoSelectUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<SignUpIxbeVoSelectUseCaseImpl> create(Provider<SignUpIxbeVoSelectRepository> repositoryProvider) {  
    return new SignUpIxbeVoSelectUseCaseImpl_Factory(repositoryProvider);
  }
}
