/*
 * Creates AccountEditDialogPresenter objects from a SignUp3RegistrationUseCase and a
 * ValidatorImpl. get() takes one of each from the two stored providers and passes them to
 * newInstance. newInstance calls the presenter's constructor with the use case first and the
 * validator second. It can also be used alone when both objects are already available.
 */
package com.bratetra.alrovio.ui.signup;

import cl.Provider;

import com.bratetra.alrovio.util.ValidatorImpl;

public final class AccountEditDialogPresenter_Factory implements Provider {
    private final Provider<SignUp3RegistrationUseCase> useCaseProvider;

    private final Provider<ValidatorImpl> validatorProvider;

    public AccountEditDialogPresenter_Factory(Provider<SignUp3RegistrationUseCase> useCaseProvider, Provider<ValidatorImpl> validatorProvider) {
        this.useCaseProvider = useCaseProvider;
        this.validatorProvider = validatorProvider;
    }

    public static AccountEditDialogPresenter_Factory create(Provider<SignUp3RegistrationUseCase> useCaseProvider, Provider<ValidatorImpl> validatorProvider) {
        return new AccountEditDialogPresenter_Factory(useCaseProvider, validatorProvider);
    }

    public static AccountEditDialogPresenter newInstance(SignUp3RegistrationUseCase useCase, ValidatorImpl validator) {
        return new AccountEditDialogPresenter(useCase, validator);
    }

    @Override
    public AccountEditDialogPresenter get() {
        return newInstance(useCaseProvider.get(), validatorProvider.get());
    }
}
