package com.bratetra.alrovio.data.repository;

import javax.inject.Provider;

import com.bratetra.alrovio.data.network.ApiClient;

/**
 * Factory for the Stripe repository; each get() builds a fresh instance from the current API
 * client.
 */
public final class StripeRepositoryImpl_Factory implements Provider<StripeRepositoryImpl> {
    private final Provider<ApiClient> apiClientProvider;

    public StripeRepositoryImpl_Factory(Provider<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public StripeRepositoryImpl get() {
        // The provider is queried on every call, so a scoped provider yields a shared client while
        // an unscoped one yields a new one.
        return newInstance(apiClientProvider.get());
    }

    public static StripeRepositoryImpl_Factory create(Provider<ApiClient> apiClientProvider) {
        return new StripeRepositoryImpl_Factory(apiClientProvider);
    }

    public static StripeRepositoryImpl newInstance(ApiClient apiClient) {
        return new StripeRepositoryImpl(apiClient);
    }
}
