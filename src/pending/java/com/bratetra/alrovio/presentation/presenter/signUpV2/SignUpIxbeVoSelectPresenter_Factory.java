/*
 * Feeds the dependency injector SignUpIxbeVoSelectPresenter instances built from a single use case
 * provider. create() and the constructor give the same factory.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.signUpV2.SignUpIxbeVoSelectUseCase;

import javax.inject.Provider;

/**
 * Builds a new SignUpIxbeVoSelectPresenter on every get(), taking the use case from its
 * provider each time.
 */
public final class SignUpIxbeVoSelectPresenter_Factory implements Factory<SignUpIxbeVoSelectPresenter> {
  private final Provider<SignUpIxbeVoSelectUseCase> useCaseProvider;

  public SignUpIxbeVoSelectPresenter_Factory(
      Provider<SignUpIxbeVoSelectUseCase> useCaseProvider) {
    // The null check runs only with assertions enabled, so a null provider otherwise goes
    // unnoticed until get() dereferences it.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final SignUpIxbeVoSelectPresenter get() {
    return new SignUpIxbeVoSelectPresenter(useCaseProvider.get());
  }

  public static Factory<SignUpIxbeVoSelectPresenter> create(
      Provider<SignUpIxbeVoSelectUseCase> useCaseProvider) {
    return new SignUpIxbeVoSelectPresenter_Factory(useCaseProvider);
  }
}
