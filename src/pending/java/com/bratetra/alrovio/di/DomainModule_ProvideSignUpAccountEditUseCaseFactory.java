/*
 * Adapts DomainModule's provideSignUpAccountEditUseCase method to Dagger's Factory interface, so
 * the graph can build a SignUpAccountEditUseCase on demand. Each get call asks the stored
 * providers for a repository and a validator, passes both to the module, and rejects a null
 * result.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.ui.signup.SignUpAccountEditUseCase;
import com.bratetra.alrovio.ui.signup.SignUpRepository;
import com.bratetra.alrovio.util.ValidatorImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModule_ProvideSignUpAccountEditUseCaseFactory implements Factory<SignUpAccountEditUseCase> {
  public final DomainModule module;

  public final Provider<SignUpRepository> repositoryProvider;

  public final Provider<ValidatorImpl> validatorProvider;

  public DomainModule_ProvideSignUpAccountEditUseCaseFactory(DomainModule module,
      Provider<SignUpRepository> repositoryProvider, Provider<ValidatorImpl> validatorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public SignUpAccountEditUseCase get() {
    // Providers are resolved here rather than in the constructor, so their bindings decide whether
    // instances are shared; a null from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(module.provideSignUpAccountEditUseCase(repositoryProvider.get(), validatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the constructor; no provider is called until get runs.
   */
  public static Factory<SignUpAccountEditUseCase> create(DomainModule module,
      Provider<SignUpRepository> repositoryProvider, Provider<ValidatorImpl> validatorProvider) {
    return new DomainModule_ProvideSignUpAccountEditUseCaseFactory(module, repositoryProvider, validatorProvider);
  }
}
