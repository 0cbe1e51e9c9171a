package com.bratetra.alrovio.domain.usecase.signUpV1;

import a.a.b_2;

import com.bratetra.alrovio.domain.repository.signUpV1.SignUpRepository;
import com.bratetra.alrovio.util.ValidatorImpl;

import javax.a.a_2;

/**
 * Builds a fresh use case on every get() from the two providers; nothing is cached here.
 */
public final class SignUpAccountEditUseCaseImpl_Factory implements b_2<SignUpAccountEditUseCaseImpl> {
    private final a_2<SignUpRepository> repositoryProvider;
    private final a_2<ValidatorImpl> validatorProvider;

    public SignUpAccountEditUseCaseImpl_Factory(a_2<SignUpRepository> repositoryProvider, a_2<ValidatorImpl> validatorProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert validatorProvider != null;
        this.validatorProvider = validatorProvider;
    }

    /**
     * Both providers are asked each call, so scoping is decided by the providers, not this
     * factory.
     */
    @Override public SignUpAccountEditUseCaseImpl get() {
        return new SignUpAccountEditUseCaseImpl(repositoryProvider.get(), validatorProvider.get());
    }

    public static b_2<SignUpAccountEditUseCaseImpl> create(a_2<SignUpRepository> repositoryProvider, a_2<ValidatorImpl> validatorProvider) {
        return new SignUpAccountEditUseCaseImpl_Factory(repositoryProvider, validatorProvider);
    }
}
