/*
 * Supplies SignUp3RegistrationUseCase instances for dependency injection by taking a
 * SignUp3Repository from its provider and passing it to
 * DomainModule.provideSignUp3RegistrationUseCase.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.ui.signup.SignUp3RegistrationUseCase;
import com.bratetra.alrovio.ui.signup.SignUp3Repository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideSignUp3RegistrationUseCaseFactory implements Factory<SignUp3RegistrationUseCase> {
  private final DomainModule module;

  private final Provider<SignUp3Repository> repositoryProvider;

  public DomainModule_ProvideSignUp3RegistrationUseCaseFactory(DomainModule module,
      Provider<SignUp3Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignUp3RegistrationUseCase get() {
    // Each call fetches the repository again and calls the module method again; any caching
    // depends on the provider and the module.
    return provideSignUp3RegistrationUseCase(module, repositoryProvider.get());
  }

  public static DomainModule_ProvideSignUp3RegistrationUseCaseFactory create(DomainModule module,
      Provider<SignUp3Repository> repositoryProvider) {
    return new DomainModule_ProvideSignUp3RegistrationUseCaseFactory(module, repositoryProvider);
  }

  public static SignUp3RegistrationUseCase provideSignUp3RegistrationUseCase(DomainModule instance,
      SignUp3Repository repository) {
    // A null from the module becomes a NullPointerException carrying this message, so null is
    // never passed on.
    return Objects.requireNonNull(instance.provideSignUp3RegistrationUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
