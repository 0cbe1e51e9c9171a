/*
 * Dagger factory that builds a SignUpAccountEditUseCaseImpl from a repository provider and a
 * validator provider. Each get() asks both providers for values and constructs a new use case, so
 * nothing is cached here. create is a static shortcut for the constructor.
 */
package com.bratetra.alrovio.domain.usecase.signUpV1;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.signUpV1.SignUpRepository;
import com.bratetra.alrovio.util.ValidatorImpl;

import javax.inject.Provider;

public final class SignUpAccountEditUseCaseImpl_Factory implements Factory<SignUpAccountEditUseCaseImpl> {
    private final Provider<SignUpRepository> repositoryProvider;
    private final Provider<ValidatorImpl> validatorProvider;

    public SignUpAccountEditUseCaseImpl_Factory(Provider<SignUpRepository> repositoryProvider, Provider<ValidatorImpl> validatorProvider) {
        // These null checks run only when JVM assertions are enabled. Otherwise a null provider is
        // stored and fails at get().
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert validatorProvider != null;
        this.validatorProvider = validatorProvider;
    }

    @Override public SignUpAccountEditUseCaseImpl get() {
        return new SignUpAccountEditUseCaseImpl(repositoryProvider.get(), validatorProvider.get());
    }

    public static Factory<SignUpAccountEditUseCaseImpl> create(Provider<SignUpRepository> repositoryProvider, Provider<ValidatorImpl> validatorProvider) {
        return new SignUpAccountEditUseCaseImpl_Factory(repositoryProvider, validatorProvider);
    }
}
