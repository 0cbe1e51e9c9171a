/*
 * Supplies SignUp3Presenter instances. Each get call takes a SignUp3RegistrationUseCase from its
 * provider, passes it to PresentationModule.provideSignUp3Presenter, and rejects a null presenter.
 * The module and the use-case provider are set once at construction.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.ui.signup.SignUp3Presenter;
import com.bratetra.alrovio.ui.signup.SignUp3RegistrationUseCase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvideSignUp3PresenterFactory implements Factory<SignUp3Presenter> {
  public final PresentationModule module;

  public final Provider<SignUp3RegistrationUseCase> useCaseProvider;

  public PresentationModule_ProvideSignUp3PresenterFactory(
      PresentationModule module,
      Provider<SignUp3RegistrationUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SignUp3Presenter get() {
    // The use case is fetched on every call, so whether presenters share one use case depends on
    // how that provider is scoped.
    SignUp3Presenter presenter = module.provideSignUp3Presenter(useCaseProvider.get());
    // A null presenter ends in a NullPointerException carrying this message.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static Factory<SignUp3Presenter> create(
      PresentationModule module,
      Provider<SignUp3RegistrationUseCase> useCaseProvider) {
    return new PresentationModule_ProvideSignUp3PresenterFactory(module, useCaseProvider);
  }
}
