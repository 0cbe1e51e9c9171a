/*
 * Supplies AccountEditDialogPresenter for dependency injection: get() takes a
 * SignUp3RegistrationUseCase and a ValidatorImpl from their providers and passes both to
 * PresentationModule.provideAccountEditDialogPresenter.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.ui.signup.AccountEditDialogPresenter;
import com.bratetra.alrovio.ui.signup.SignUp3RegistrationUseCase;
import com.bratetra.alrovio.util.ValidatorImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresentationModule_ProvideAccountEditDialogPresenterFactory implements Factory<AccountEditDialogPresenter> {
  private final PresentationModule module;

  // Held as a provider rather than an instance, so the use case is resolved only when get() runs.
  private final Provider<SignUp3RegistrationUseCase> useCaseProvider;

  private final Provider<ValidatorImpl> validatorImplProvider;

  public PresentationModule_ProvideAccountEditDialogPresenterFactory(PresentationModule module,
      Provider<SignUp3RegistrationUseCase> useCaseProvider,
      Provider<ValidatorImpl> validatorImplProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.validatorImplProvider = validatorImplProvider;
  }

  @Override
  public AccountEditDialogPresenter get() {
    // Providers are queried in argument order, use case first, on every call, so nothing is cached
    // here between calls.
    return provideAccountEditDialogPresenter(module, useCaseProvider.get(), validatorImplProvider.get());
  }

  public static PresentationModule_ProvideAccountEditDialogPresenterFactory create(
      PresentationModule module, Provider<SignUp3RegistrationUseCase> useCaseProvider,
      Provider<ValidatorImpl> validatorImplProvider) {
    // Only stores the module and the providers; nothing is resolved until get() runs.
    return new PresentationModule_ProvideAccountEditDialogPresenterFactory(module, useCaseProvider, validatorImplProvider);
  }

  public static AccountEditDialogPresenter provideAccountEditDialogPresenter(
      PresentationModule instance, SignUp3RegistrationUseCase useCase, ValidatorImpl validatorImpl) {
    // Throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(instance.provideAccountEditDialogPresenter(useCase, validatorImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
