/*
 * Supplies SignUpNativeLanguageSelectPresenter instances to the dependency injector. Each get()
 * takes a use case from the one stored provider and wraps it in a new presenter, with nothing
 * cached between calls.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.signUpV2.SignUpNativeLanguageSelectUseCase;

import javax.inject.Provider;

public final class SignUpNativeLanguageSelectPresenter_Factory implements Factory<SignUpNativeLanguageSelectPresenter> {
  private final Provider<SignUpNativeLanguageSelectUseCase> useCaseProvider;

  public SignUpNativeLanguageSelectPresenter_Factory(
      Provider<SignUpNativeLanguageSelectUseCase> useCaseProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider fails at get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final SignUpNativeLanguageSelectPresenter get() {
    return new SignUpNativeLanguageSelectPresenter(useCaseProvider.get());
  }

  public static Factory<SignUpNativeLanguageSelectPresenter> create(
      Provider<SignUpNativeLanguageSelectUseCase> useCaseProvider) {
    return new SignUpNativeLanguageSelectPresenter_Factory(useCaseProvider);
  }
}
