/*
 * Builds a StripeRepositoryImpl from an ApiService. get() pulls a service from the held provider
 * on each call and hands it to newInstance, which calls the repository constructor directly.
 */
package com.bratetra.alrovio.data.repository;

import javax.inject.Provider;

import api.ApiService;

public final class StripeRepositoryImpl_Factory implements Provider<StripeRepositoryImpl> {
    /**
     * Supplies the ApiService for every repository this factory builds.
     */
    private final Provider<ApiService> apiClientProvider;

    public StripeRepositoryImpl_Factory(Provider<ApiService> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public StripeRepositoryImpl get() {
        return newInstance(apiClientProvider.get());
    }

    public static StripeRepositoryImpl_Factory create(Provider<ApiService> apiClientProvider) {
        return new StripeRepositoryImpl_Factory(apiClientProvider);
    }

    public static StripeRepositoryImpl newInstance(ApiService apiClient) {
        return new StripeRepositoryImpl(apiClient);
    }
}
