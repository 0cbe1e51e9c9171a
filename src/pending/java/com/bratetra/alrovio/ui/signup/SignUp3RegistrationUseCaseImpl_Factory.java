/*
 * Creates a SignUp3RegistrationUseCaseImpl around a SignUp3Repository. get() obtains a repository
 * from the stored provider on each call and wraps it through newInstance, so each call yields a
 * new use case object.
 */
package com.bratetra.alrovio.ui.signup;

import cl.Provider;

public final class SignUp3RegistrationUseCaseImpl_Factory implements Provider {
    private final Provider<SignUp3Repository> repositoryProvider;

    public SignUp3RegistrationUseCaseImpl_Factory(Provider<SignUp3Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SignUp3RegistrationUseCaseImpl_Factory create(Provider<SignUp3Repository> repositoryProvider) {
        return new SignUp3RegistrationUseCaseImpl_Factory(repositoryProvider);
    }

    public static SignUp3RegistrationUseCaseImpl newInstance(SignUp3Repository repository) {
        return new SignUp3RegistrationUseCaseImpl(repository);
    }

    @Override
    public SignUp3RegistrationUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }
}
